/*
 * Binding for the language screen. The constructor maps the inflated tree into five slots, casts
 * them into typed fields and registers the included shimmer binding as a child. Dirty state is a
 * bit field kept under the binding's own lock. Invalidating or executing this binding does the
 * same to the child, and the pending check asks the child too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.magiceffects.voicechanger.R;

/**
 * Language screen binding. Slot 1, the ad frame, is found by its binding tag and holds the
 * included ads_shimmer_native_large in slot 2.
 */
public final class ActivityLanguageBinding extends ViewDataBinding {
    public final TextView btnDone;
    public final FrameLayout frAds;
    public final RecyclerView rcvLanguage;
    public final AdsShimmerNativeLargeBinding shimmerAds;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"ads_shimmer_native_large"}, new int[]{2}, new int[]{R.layout.ads_shimmer_native_large});
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are found by id: rcv_language goes to slot 3 and btn_done to
        // slot 4.
        sViewsWithIds.put(R.id.rcv_language, 3);
        sViewsWithIds.put(R.id.btn_done, 4);
    }

    public ActivityLanguageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 5 slots: the root at 0, then 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLanguageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.btnDone = (TextView) bindings[4];
        this.frAds = (FrameLayout) bindings[1];
        this.rcvLanguage = (RecyclerView) bindings[3];
        // Slot 2 holds the included layout's binding object, not a view, which is why it is cast
        // to a binding type.
        this.shimmerAds = (AdsShimmerNativeLargeBinding) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Binding tags are cleared once mapped. The root must be a ConstraintLayout, or the cast
        // on the line above fails.
        this.frAds.setTag(null);
        setContainedBinding(this.shimmerAds);
        // Called last, because invalidateAll reaches into shimmerAds, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The child's bindings run in the same pass as this binding's.
        executeBindingsOn(this.shimmerAds);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: the flag goes from its initial -1 to 2 here, and hasPendingBindings stays
            // true until executeBindings stores 0.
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
        if (this.shimmerAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
