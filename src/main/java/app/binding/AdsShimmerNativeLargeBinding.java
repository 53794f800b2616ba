/*
 * Abstract base that holds the large ad placeholder's shimmer in a final field. Subclasses such as
 * AdsShimmerNativeLargeBinding2 map the layout and pass that view up.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The large native ad placeholder: its root is the shimmer. No observable fields are tracked,
 * hence the 0.
 */
public abstract class AdsShimmerNativeLargeBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmerNativeLarge;

    public AdsShimmerNativeLargeBinding(Object _bindingComponent, View _root, ShimmerFrameLayout shimmerNativeLarge) {
        super(_bindingComponent, _root, 0);
        this.shimmerNativeLarge = shimmerNativeLarge;
    }
}
