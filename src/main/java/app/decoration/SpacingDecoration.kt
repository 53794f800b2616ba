/*
 * Gives every row, the last one included, the same bottom offset; the other sides stay zero.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves 8 dp below each row of a file list.
 */
class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The dp value is converted to pixels once and truncated: at density 2.75, 8 × 2.75 = 22 px;
     * at 1.5 it is 12 px.
     */
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
