/*
 * Concrete binding for the item_voice layout: mapBindings walks the inflated tree into a five-slot
 * array, the private constructor casts chosen slots into the base fields, and the root is tagged
 * with this binding. With no variables, the dirty-flag methods only track a pending rebind:
 * invalidateAll sets it and schedules one, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tools.magiceffects.voicechanger.R;

public final class EffectItemBinding extends BaseEffectItemBinding {

    /**
     * Maps view ids to slots in the bindings array; slot 0 holds the root, so mapped ids start at
     * 1.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit is set; any nonzero value means bindings are pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_effect, 1);
        sViewsWithIds.put(R.id.iv_photo, 2);
        sViewsWithIds.put(R.id.iv_active, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public EffectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EffectItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
            invalidateAll();
    }

    /** Inflates item_voice and binds it. */
    public static EffectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_voice, root, attachToRoot);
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
