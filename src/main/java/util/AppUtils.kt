/*
 * Shows message as a short toast from the given context.
 */
package util

import android.content.Context
import android.widget.Toast

object AppUtils {
    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
