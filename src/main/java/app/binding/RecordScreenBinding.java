/*
 * Concrete binding for a record screen that also embeds an included shimmer layout with its own
 * binding. mapBindings uses both sIncludes and sViewsWithIds to fill an eleven-slot array, and the
 * constructor hands the slots to the base class and registers the included binding as contained.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each forward to that
 * child, so the two are dirtied, executed, checked and owned together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.magiceffects.voicechanger.R;

public final class RecordScreenBinding extends RecordScreenBaseBinding {

    /**
     * Sized to the eleven binding slots; each entry records which include lives inside which slot.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        String[] includes = {
                "ads_shimmer_native_large"
        };
        // The include sits inside the view at slot 1, and its binding is stored at slot 2, which
        // the constructor casts to the included binding type.
        sIncludes.setIncludes(1, includes, new int[]{2}, new int[]{R.layout.ads_shimmer_native_large});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_record, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.animation_view, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.iv_play_or_stop, 9);
        sViewsWithIds.put(R.id.relay_ads, 10);
    }

    public RecordScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecordScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[7], (FrameLayout) bindings[1],
                (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[9],
                (AdsShimmerNativeLargeBinding) bindings[2], (TextView) bindings[6]);
        this.frAds.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Register this binding as the container of the included layout's binding.
        ViewDataBinding binding = this.shimmerAds;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
            invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's own flag is cleared.
        executeBindingsOn(this.shimmerAds);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 2;
        }
        this.shimmerAds.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the whole screen.
        if (this.shimmerAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        this.shimmerAds.setLifecycleOwner(lifecycleOwner);
    }
}
