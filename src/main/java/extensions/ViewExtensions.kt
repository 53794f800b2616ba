/*
 * Static ViewExtensions helpers for Java callers; hide uses GONE, so the view also gives up its
 * layout space, and setOnClick adapts a lambda to a click listener.
 */
@file:JvmName("ViewExtensions")

package extensions

import android.view.MotionEvent
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * Handed to touch.TouchUpListener.setTouchListener; onTouch runs once per tap.
 */
abstract class TouchCallback {
    abstract fun onTouch(v: View, motionEvent: MotionEvent)
}
