/*
 * Concrete binding for a splash layout: mapBindings fills a four-slot array using three mapped
 * ids, and only slot 2 reaches the base class as the splash image. The root ConstraintLayout at
 * slot 0 has its tag cleared, the root is tagged with this binding, and invalidateAll schedules a
 * rebind that only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.magiceffects.voicechanger.R;

public final class SplashBinding extends BaseSplashBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_horizontal_50, 1);
        sViewsWithIds.put(R.id.img_splash, 2);
        sViewsWithIds.put(R.id.txtAds, 3);
    }

    public SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
            // Runs after the root tag is set, marking the new binding dirty and scheduling its
            // first executeBindings.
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
