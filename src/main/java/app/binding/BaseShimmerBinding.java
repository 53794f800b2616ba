/*
 * Abstract data binding base exposing one ShimmerFrameLayout from an inflated layout, set once by
 * a subclass and observing no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseShimmerBinding extends ViewDataBinding {
    public final ShimmerFrameLayout shimmer;

    public BaseShimmerBinding(Object _bindingComponent, View _root, ShimmerFrameLayout shimmer) {
        super(_bindingComponent, _root, 0);
        this.shimmer = shimmer;
    }
}
