/*
 * Builds and shows the rating dialog; the actions wired into the dialog itself never count up or
 * close the app.
 */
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
        // Both actions are built with finishApp false, and when finishApp is also false here,
        // countUp has no effect.
        val dialog = RatingDialog(
            activity,
            RatingPrompt.LaterAction(activity, false, false),
            RatingPrompt.RateAction(false, activity)
        )
        // Every way out of the dialog (Later, any rating, back) ends the same way on that path.
        if (finishApp) dialog.setOnDismissListener { RatingPrompt.LaterAction(activity, true, countUp).invoke() }
        dialog.show()
    }
}
