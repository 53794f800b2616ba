/*
 * Binding for the ad row, which nests the small placeholder's binding inside its frame.
 * mapBindings is given sIncludes instead of an id table: it finds frAds by its tag in slot 1 and
 * puts the binding of the layout included inside it in slot 2. invalidateAll, executeBindings and
 * hasPendingBindings each carry on to that child.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

/**
 * Ad row binding for item_ads_native_small_50dp: the ad frame (slot 1, by its binding tag)
 * holding the included ads_shimmer_native_small_50dp in slot 2.
 */
public final class ItemAdsBinding extends ViewDataBinding {
    public final FrameLayout frAds;
    public final AdsShimmerNativeSmall50dpBinding shimmerAds;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[]{"ads_shimmer_native_small_50dp"}, new int[]{2}, new int[]{R.layout.ads_shimmer_native_small_50dp});
    }

    public ItemAdsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 3 slots: the root at 0, then 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ItemAdsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.frAds = (FrameLayout) bindings[1];
        this.shimmerAds = (AdsShimmerNativeSmall50dpBinding) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        this.frAds.setTag(null);
        // Makes this binding the child's container, so a rebind requested by the child goes
        // through this one.
        setContainedBinding(this.shimmerAds);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.shimmerAds);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 here, not 1. hasPendingBindings only tests for nonzero, so either value marks
            // a pass as due.
            this.mDirtyFlags = 2;
        }
        this.shimmerAds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // For example, if the own flag is 0 after a pass but the child is still at 1, this still
        // returns true.
        if (this.shimmerAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
