/*
 * Binds a permission screen by mapping its view tree into a twelve-slot array. Slot 1 is a
 * container frame holding an included shimmer layout, whose binding lands in slot 2. The
 * constructor passes five slots to the base fields and registers the included binding as a child.
 * Invalidating, executing, checking for pending work and setting the lifecycle owner are each
 * forwarded to that child after this binding handles its own dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.magiceffects.voicechanger.R;

public final class PermissionBinding extends PermissionBaseBinding {
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	public PermissionBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 12, INCLUDES, VIEW_IDS));
	}

	private PermissionBinding(DataBindingComponent component, View view, Object[] views) {
		// The slot order comes from VIEW_IDS and INCLUDES: the button is slot 10, the container 1,
		// the allow frame 6, the included binding 2 and the check row 7.
		super(component, view, (Button) views[10], (FrameLayout) views[1], (FrameLayout) views[6], (AdsShimmerNativeLargeBinding) views[2], (LinearLayout) views[7]);
		LottieAnimationView animLoading = (LottieAnimationView) views[9];
		ImageView ivPermission = (ImageView) views[4];
		RelativeLayout relayAds = (RelativeLayout) views[11];
		SwitchCompat swPermission = (SwitchCompat) views[8];
		TextView tvDes = (TextView) views[5];
		TextView tvPermission = (TextView) views[3];
		this.mDirtyFlags = -1L;
		this.flContainer.setTag(null);
		ViewDataBinding binding = this.includedBinding;
		if (binding != null) {
			setContainedBinding(binding);
		}
		((ConstraintLayout) views[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	static {
		ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
		INCLUDES = includes;
		// Marks the layout in slot 1 as containing one include, whose binding goes into slot 2.
		includes.setIncludes(1, new String[]{ "ads_shimmer_native_large" }, new int[]{ 2 }, new int[]{ R.layout.ads_shimmer_native_large });
		SparseIntArray sViewsWithIds = new SparseIntArray();
		VIEW_IDS = sViewsWithIds;
		sViewsWithIds.put(R.id.tv_permission, 3);
		sViewsWithIds.put(R.id.ivPermission, 4);
		sViewsWithIds.put(R.id.tv_des, 5);
		sViewsWithIds.put(R.id.fr_allow, 6);
		sViewsWithIds.put(R.id.tr_check, 7);
		sViewsWithIds.put(R.id.swPermission, 8);
		sViewsWithIds.put(R.id.animLoading, 9);
		sViewsWithIds.put(R.id.btn_continue, 10);
		sViewsWithIds.put(R.id.relay_ads, 11);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
		// The child's pending bindings run after this flag is cleared, so the shimmer views are
		// refreshed in the same pass.
		executeBindingsOn(this.includedBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		if (this.includedBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// The value 2 marks this binding dirty. The child is invalidated too, and
			// requestRebind then schedules one pass for both.
			this.mDirtyFlags = 2L;
		}
		this.includedBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner o) {
		super.setLifecycleOwner(o);
		this.includedBinding.setLifecycleOwner(o);
	}
}
