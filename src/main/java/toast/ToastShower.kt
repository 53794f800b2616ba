/*
 * Keeps the text and duration until run; Toast.makeText needs a looper thread, so callers post it
 * there.
 */
package toast

import android.content.Context
import android.widget.Toast

/**
 * Shows a toast when run; posted to the main looper by callers on other threads.
 */
class ToastShower(
    private val context: Context,
    private val message: String,
    private val duration: Int
) : Runnable {
    override fun run() {
        Toast.makeText(context, message, duration).show()
    }
}
