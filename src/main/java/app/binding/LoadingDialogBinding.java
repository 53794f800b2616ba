/*
 * Binds the loading dialog layout. The public constructor maps the root and tv_title. The private
 * one passes the title to the base class, clears the root's binding tag, registers itself on the
 * root and schedules a first pass. With no variables, each pass only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.magiceffects.voicechanger.R;

/**
 * Title layout binding with no variables. Its flag only records whether a binding pass is due.
 */
public final class LoadingDialogBinding extends LoadingDialogBaseBinding {

    /**
     * tv_title goes to slot 1, which the constructor casts to TextView; another view type there
     * throws ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits stay set until the constructor's invalidateAll sets this to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public LoadingDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 2 slots: 0 is the root LinearLayout and 1 is tv_title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LoadingDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
            // Schedules the first executeBindings pass.
            invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock keeps this write from interleaving with invalidateAll or hasPendingBindings on
        // another thread.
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
            // True from construction until the first pass clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
