/*
 * Two invokable actions that share the private preferences file "data": LaterAction may raise
 * counts and close the app, and RateAction records rated and opens the store page.
 */
package rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The rating dialog's two actions. With finishApp (Home's Back) the dialog is the app's way out:
 * Later grows the stored "counts" and both actions close the app; otherwise they only close the
 * dialog.
 */
object RatingPrompt {
    class LaterAction(
        private val activity: Activity,
        private val finishApp: Boolean,
        private val countUp: Boolean
    ) : () -> Unit {
        override fun invoke() {
            if (countUp) {
                val pref = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
                // A missing counts value is read as 1, so the first counted Later stores 2.
                pref.edit().putInt("counts", pref.getInt("counts", 1) + 1).commit()
            }
            if (finishApp) {
                // finishAffinity closes this activity and every one below it in the same task.
                activity.finishAffinity()
            }
        }
    }

    class RateAction(private val finishApp: Boolean, private val activity: Activity) : () -> Unit {
        override fun invoke() {
            // rated is committed before the store opens, so it is stored even if the user never
            // comes back.
            activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("rated", true).commit()
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                )
            )
            if (finishApp) {
                activity.finishAffinity()
            }
        }
    }
}
