/*
 * Concrete binding for a layout with no identified views: mapBindings fills a one-slot array with
 * the root, whose tag is cleared, and the root is then tagged with this binding. The dirty flag
 * only records whether a scheduled rebind is still pending.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.tools.magiceffects.voicechanger.R;

public final class EmptyBinding extends BaseEmptyBinding {
    public long mDirtyFlags = -1L;

    public EmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private EmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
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
