/*
 * Binding for the effects tab, built like the background tab's. progress and rv_effect are found
 * by id into slots 1 and 2 and stored in final fields, and the root's tag is cleared before
 * invalidateAll schedules a pass. executeBindings only clears the dirty flag, as there is nothing
 * to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.magiceffects.voicechanger.R;

/**
 * Effects tab binding: the progress bar and the effect grid.
 */
public final class FragmentEffectBinding extends ViewDataBinding {
    public final ProgressBar progress;
    public final RecyclerView rvEffect;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // mapBindings uses this table to place each listed view. The root is not listed because it
        // takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.rv_effect, 2);
    }

    public FragmentEffectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 3 slots: the root at 0, then 1 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentEffectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progress = (ProgressBar) bindings[1];
        this.rvEffect = (RecyclerView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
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
        // Any nonzero value counts as pending, so hasPendingBindings reports true until the next
        // pass.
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
