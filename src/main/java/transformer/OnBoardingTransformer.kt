/*
 * Sets each ViewPager2 page's vertical scale from its distance to the centre.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Pages shrink in height as they move away from the centre.
 */
class OnBoardingTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val r = 1 - abs(position)
        // Position 0 gives 1.0, position ±1 gives 0.85, and position 2 gives 0.7.
        page.scaleY = 0.85f + r * 0.15f
    }
}
