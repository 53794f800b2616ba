/*
 * Binding for the effect adjustment row: three seek bars found by id and kept in final fields,
 * plus a static inflate factory. mapBindings fills four slots, and the constructor copies slots 1
 * to 3 into fields, clears the root's tag and calls invalidateAll. executeBindings later only
 * clears the flag, since no values are bound.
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
 * Effect adjustment row binding: seek bars for pitch, rate and amplify.
 */
public final class ItemAdjustmentVoiceBinding extends ViewDataBinding {
    public final AppCompatSeekBar seekBarAmplify;
    public final AppCompatSeekBar seekBarPitch;
    public final AppCompatSeekBar seekBarRate;

    /**
     * Slot order is pitch 1, rate 2, amplify 3. The constructor's casts must use the same numbers,
     * or a field gets the wrong seek bar.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seek_bar_pitch, 1);
        sViewsWithIds.put(R.id.seek_bar_rate, 2);
        sViewsWithIds.put(R.id.seek_bar_amplify, 3);
    }

    public ItemAdjustmentVoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 4 slots: the root at 0, then 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemAdjustmentVoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Assigned in name order, so seekBarAmplify comes first but reads slot 3.
        this.seekBarAmplify = (AppCompatSeekBar) bindings[3];
        this.seekBarPitch = (AppCompatSeekBar) bindings[1];
        this.seekBarRate = (AppCompatSeekBar) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        invalidateAll();
    }

    /**
     * Builds the row from item_adjustment_voice through DataBindingUtil. With attachToRoot true
     * the row is added to root; with false, root only supplies layout params.
     */
    public static ItemAdjustmentVoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_adjustment_voice, root, attachToRoot);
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
