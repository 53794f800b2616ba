package rate

import android.app.Activity
import rating.RatingPrompt
import ui.dialog.RatingDialog

object RateDialog {
    /**
     * Home's Back passes true, true: the dialog's way out then grows the count and closes the app.
     */
    @JvmStatic
    fun show(activity: Activity, finishApp: Boolean, countUp: Boolean) {
        RatingDialog(
            activity,
            RatingPrompt.LaterAction(activity, finishApp, countUp),
            RatingPrompt.RateAction(finishApp, activity)
        ).show()
    }
}
