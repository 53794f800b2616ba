/*
 * Replaces the view's touch listener with one that acts only on ACTION_UP.
 */
package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import extensions.TouchCallback

object TouchUpListener {
    /**
     * The callback runs when the finger lifts, so a tap calls it once.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setTouchListener(view: View, callback: TouchCallback) {
        view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                callback.onTouch(v, event)
            }
            // Returning true consumes every event, including the DOWN the view needs before it
            // gets UP, and it also stops the view's own click handling.
            true
        }
    }
}
