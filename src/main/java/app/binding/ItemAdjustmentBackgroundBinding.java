/*
 * Binding for the background volume row, with a static inflate factory that returns a bound
 * instance straight from a LayoutInflater. The constructor maps seek_bar into slot 1, stores it,
 * clears the root's tag and schedules a pass. The three overrides then share one dirty flag under
 * the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

/**
 * Background volume row binding: one seek bar.
 */
public final class ItemAdjustmentBackgroundBinding extends ViewDataBinding {
    public final AppCompatSeekBar seekBar;

    /**
     * One entry: seek_bar goes to slot 1, which gives 2 slots together with the root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar, 1);
    }

    public ItemAdjustmentBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 2 slots: the root at 0 and the mapped view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemAdjustmentBackgroundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.seekBar = (AppCompatSeekBar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        invalidateAll();
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the row to root, and false uses root only for
     * layout params. The result type is inferred from this method's return type.
     */
    public static ItemAdjustmentBackgroundBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_adjustment_background, root, attachToRoot);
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
