/*
 * Binds an exit dialog layout by mapping its view tree into a three-slot array, with the cancel
 * and exit texts at slots 1 and 2 passed to the base fields. The root in slot 0 has its tag
 * cleared after mapping. One dirty flag, set by invalidateAll and cleared by executeBindings, is
 * what hasPendingBindings reads, since nothing else is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

public final class ExitDialogBinding extends ExitDialogBaseBinding {
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	public ExitDialogBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, VIEW_IDS));
	}

	private ExitDialogBinding(DataBindingComponent component, View view, Object[] views) {
		super(component, view, (TextView) views[1], (TextView) views[2]);
		LinearLayout llOut = (LinearLayout) views[0];
		this.mDirtyFlags = -1L;
		llOut.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	static {
		SparseIntArray sViewsWithIds = new SparseIntArray();
		VIEW_IDS = sViewsWithIds;
		sViewsWithIds.put(R.id.tv_cancel, 1);
		// If an id here is missing from the layout, the mapper leaves that slot null and the field
		// is null.
		sViewsWithIds.put(R.id.tv_exit, 2);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
	}
}
