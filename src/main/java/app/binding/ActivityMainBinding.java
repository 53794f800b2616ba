/*
 * Home screen binding. mapBindings fills nine slots from the inflated tree, and the constructor
 * casts them into typed fields and registers the included shimmer binding as a child. The dirty
 * bit field is kept under the binding's own lock. Every invalidate, execute and pending check is
 * also applied to that child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

/**
 * Home screen binding: settings icon, the four feature rows, the banner frame and the ad frame
 * (slot 1, by its binding tag) holding the included shimmer_ads_small in slot 2.
 */
public final class ActivityMainBinding extends ViewDataBinding {
    public final FrameLayout frAds;
    public final FrameLayout frBanner;
    public final ImageView ivSetting;
    public final BaseShimmerBinding layoutNativeAd;
    public final LinearLayout lnMyFile;
    public final LinearLayout lnOpenFile;
    public final LinearLayout lnRecordChange;
    public final LinearLayout lnTextToAudio;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"shimmer_ads_small"}, new int[]{2}, new int[]{R.layout.shimmer_ads_small});
        sViewsWithIds = new SparseIntArray();
        // Views without tags are found by id and fill slots 3 to 8 in this order: the settings
        // icon, the four feature rows, then the banner frame.
        sViewsWithIds.put(R.id.iv_setting, 3);
        sViewsWithIds.put(R.id.ln_record_change, 4);
        sViewsWithIds.put(R.id.ln_text_to_audio, 5);
        sViewsWithIds.put(R.id.ln_open_file, 6);
        sViewsWithIds.put(R.id.ln_my_file, 7);
        sViewsWithIds.put(R.id.fr_banner, 8);
    }

    public ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 9 slots: the root at 0, then 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.frAds = (FrameLayout) bindings[1];
        this.frBanner = (FrameLayout) bindings[8];
        this.ivSetting = (ImageView) bindings[3];
        // Slot 2 holds the included layout's binding object, not a view, so it is cast to
        // BaseShimmerBinding.
        this.layoutNativeAd = (BaseShimmerBinding) bindings[2];
        this.lnMyFile = (LinearLayout) bindings[7];
        this.lnOpenFile = (LinearLayout) bindings[6];
        this.lnRecordChange = (LinearLayout) bindings[4];
        this.lnTextToAudio = (LinearLayout) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // Only the root and frAds carry binding tags, so only their tags are cleared. The root
        // must be a LinearLayout, or the cast on the line above fails.
        this.frAds.setTag(null);
        // Makes this binding the container of the included one.
        setContainedBinding(this.layoutNativeAd);
        // Called last, because invalidateAll calls layoutNativeAd.invalidateAll and would fail if
        // that field were still unassigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The child's bindings run in the same pass, so the shimmer placeholder is refreshed along
        // with the screen.
        executeBindingsOn(this.layoutNativeAd);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: the flag starts at -1, is set to 2 here and returns to 0 in
            // executeBindings. Any nonzero value counts as pending.
            this.mDirtyFlags = 2;
        }
        this.layoutNativeAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the child count as pending here, so rebinding this binding also
        // covers the child.
        if (this.layoutNativeAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
