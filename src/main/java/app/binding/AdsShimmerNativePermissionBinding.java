/*
 * Binding for the permission screen's ad placeholder. It extends ViewDataBinding directly and
 * exposes no view field, so the shimmer is reached only as the root. Construction maps the root,
 * clears its tag and schedules a pass. After that, the dirty flag moves between 1 and 0 under the
 * object's lock.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for ads_shimmer_native_permission. Only the root, the shimmer, is mapped.
 */
public final class AdsShimmerNativePermissionBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    public AdsShimmerNativePermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses one slot and no id map, so only the root is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private AdsShimmerNativePermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 because this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        ((ShimmerFrameLayout) bindings[0]).setTag(null);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
