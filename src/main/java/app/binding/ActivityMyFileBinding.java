/*
 * My files screen binding with no includes or variables. Three views matched by id fill slots 1 to
 * 3 and become typed fields, and a dirty flag guarded by the binding's lock records whether a
 * rebind is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.magiceffects.voicechanger.R;

/**
 * My files screen binding: back icon, the file list and the banner frame.
 */
public final class ActivityMyFileBinding extends ViewDataBinding {
    public final FrameLayout frBanner;
    public final ImageView ivBack;
    public final RecyclerView rvFiles;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order is back icon 1, list 2, banner frame 3; the constructor reads the views back
        // by these indexes.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rv_files, 2);
        sViewsWithIds.put(R.id.fr_banner, 3);
    }

    public ActivityMyFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 4 slots: the root at 0, then 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMyFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frBanner = (FrameLayout) bindings[3];
        this.ivBack = (ImageView) bindings[1];
        this.rvFiles = (RecyclerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root must be a LinearLayout, cast on the line above. Invalidating last marks the
        // binding dirty only after the fields exist.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated in this pass, so resetting the flag is all it does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Moves the flag from its initial -1 to 1. Both values count as pending until
            // executeBindings stores 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that writes it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
