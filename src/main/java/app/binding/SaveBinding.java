/*
 * Binds the toolbar layout by two routes: mapBindings finds the container through its binding tag
 * and the back and home images through the id table. The private constructor passes them up,
 * clears both tags, registers itself on the root and schedules a pass. The three overrides then
 * move the dirty flag between 1 and 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tools.magiceffects.voicechanger.R;

/**
 * Toolbar binding with no variables. executeBindings only clears the dirty flag.
 */
public final class SaveBinding extends SaveBaseBinding {

    /**
     * Entries start at 2 because slot 1 belongs to the tagged container. For example, iv_back
     * lands in slot 3 and becomes back.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_home, 4);
    }

    public SaveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 5 slots. Slot 1, the container, has no id entry and is found through its binding
        // tag. Slots 2 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SaveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4]);
        // Clears the tag that mapBindings used to find the container.
        this.container.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
            // Schedules the first executeBindings pass.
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
                // For example, right after construction the flag is 1 and hasPendingBindings
                // returns true; after executeBindings it is 0 and it returns false.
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
