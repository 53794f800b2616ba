/*
 * Concrete binding for a settings screen: sViewsWithIds gives six view ids slots 1 to 6,
 * mapBindings fills a seven-slot array from the inflated tree, and the private constructor passes
 * slots 2 to 6 to the base class's icon, three row fields and version text. The root is tagged
 * with this binding, and invalidateAll schedules a rebind that just clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.magiceffects.voicechanger.R;

public final class SettingsBinding extends BaseSettingsBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ln_language, 3);
        sViewsWithIds.put(R.id.ln_rate_us, 4);
        sViewsWithIds.put(R.id.ln_privacy_policy, 5);
        sViewsWithIds.put(R.id.tv_version, 6);
    }

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven equals the root slot plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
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
            // The initial -1 also counts as pending until the first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
