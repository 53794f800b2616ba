/*
 * Binds an intro screen whose ad frame holds an included shimmer layout with its own binding. The
 * thirteen-slot mapped array feeds the base fields, and the included binding in slot 2 becomes a
 * child of this one. Invalidating, executing, checking for pending work and setting the lifecycle
 * owner are each passed on to that child, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.tools.magiceffects.voicechanger.R;

public final class IntroBinding extends IntroBaseBinding {
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	public IntroBinding(DataBindingComponent component, View view) {
		// INCLUDES tells the mapper to build a binding, rather than a plain view, for the included
		// layout's slot.
		this(component, view, ViewDataBinding.mapBindings(component, view, 13, INCLUDES, VIEW_IDS));
	}

	private IntroBinding(DataBindingComponent component, View view, Object[] views) {
		super(component, view, (FrameLayout) views[1], (AdsShimmerNativeLargeBinding) views[2], (TextView) views[5], (TextView) views[7], (AppCompatImageView) views[9], (AppCompatImageView) views[10], (AppCompatImageView) views[11], (AppCompatImageView) views[12], (ViewPager2) views[4]);
		RelativeLayout layoutAction = (RelativeLayout) views[6];
		LinearLayout llCircle = (LinearLayout) views[8];
		RelativeLayout relativeLayout3 = (RelativeLayout) views[3];
		this.mDirtyFlags = -1L;
		this.frAds.setTag(null);
		((ConstraintLayout) views[0]).setTag(null);
		ViewDataBinding binding = this.shimmerAds;
		// The child is registered only when slot 2 actually held a binding; registering it makes
		// it rebind through this binding.
		if (binding != null) {
			setContainedBinding(binding);
		}
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	static {
		ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
		INCLUDES = includes;
		// The include sits inside slot 1, the ad frame, and its binding is placed in slot 2.
		includes.setIncludes(1, new String[] { "ads_shimmer_native_large" }, new int[] { 2 }, new int[] { R.layout.ads_shimmer_native_large });
		SparseIntArray sViewsWithIds = new SparseIntArray();
		VIEW_IDS = sViewsWithIds;
		sViewsWithIds.put(R.id.relativeLayout3, 3);
		sViewsWithIds.put(R.id.view_pager2, 4);
		sViewsWithIds.put(R.id.tv_skip, 5);
		sViewsWithIds.put(R.id.layout_action, 6);
		sViewsWithIds.put(R.id.tv_start, 7);
		sViewsWithIds.put(R.id.ll_circle, 8);
		sViewsWithIds.put(R.id.view_1, 9);
		sViewsWithIds.put(R.id.view_2, 10);
		sViewsWithIds.put(R.id.view_3, 11);
		sViewsWithIds.put(R.id.view_4, 12);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
		// The child's bindings run after this binding clears its own flag.
		executeBindingsOn(this.shimmerAds);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// This check runs outside the lock. A pending child counts as pending for the whole
		// screen, even when this flag is 0.
		if (this.shimmerAds.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// This binding uses the value 2 rather than 1, and any nonzero value reads as pending.
			// The child is invalidated before the rebind request so that one pass covers both.
			this.mDirtyFlags = 2L;
		}
		this.shimmerAds.invalidateAll();
		requestRebind();
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner o) {
		super.setLifecycleOwner(o);
		this.shimmerAds.setLifecycleOwner(o);
	}
}
