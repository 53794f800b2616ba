/*
 * Maps the four action rows of the file menu sheet into final fields. The static table ties each
 * row's id to a slot, and mapBindings fills a five-slot array from the inflated tree. The private
 * constructor copies slots 1 to 4 into fields, clears the root's tag and schedules the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

/**
 * Binding for the file menu sheet: share, rename, set as and delete rows.
 */
public final class BtsMenuFileBinding extends ViewDataBinding {
    public final LinearLayout lnDelete;
    public final LinearLayout lnRename;
    public final LinearLayout lnSetAs;
    public final LinearLayout lnShare;

    /**
     * Read by mapBindings: a view whose id is listed lands in that slot, so these numbers must
     * match the indexes the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_share, 1);
        sViewsWithIds.put(R.id.ln_rename, 2);
        sViewsWithIds.put(R.id.ln_set_as, 3);
        sViewsWithIds.put(R.id.ln_delete, 4);
    }

    public BtsMenuFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 5 slots: the root at 0, then 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BtsMenuFileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Fields are set in name order, not slot order. For example, lnDelete reads slot 4 because
        // ln_delete was put at 4.
        this.lnDelete = (LinearLayout) bindings[4];
        this.lnRename = (LinearLayout) bindings[2];
        this.lnSetAs = (LinearLayout) bindings[3];
        this.lnShare = (LinearLayout) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
