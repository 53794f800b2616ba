/*
 * Binds a file list row by mapping its view tree into a five-slot array: slot 0 is the root row
 * layout and slots 1 to 4 come from VIEW_IDS. The menu icon, content text and title text go to the
 * base fields. A single dirty flag tracks whether a rebind is pending, with no data values pushed
 * to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

public final class ItemFileBinding extends ItemFileBaseBinding {
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	public ItemFileBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS));
	}

	private ItemFileBinding(DataBindingComponent component, View view, Object[] views) {
		// The casts follow VIEW_IDS: the menu icon is slot 4, the content is slot 3 and the title
		// is slot 2, so the parameter order is the reverse of the slot order.
		super(component, view, (ImageView) views[4], (TextView) views[3], (TextView) views[2]);
		RelativeLayout layoutTop = (RelativeLayout) views[0];
		ImageView icon = (ImageView) views[1];
		this.mDirtyFlags = -1L;
		layoutTop.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	static {
		SparseIntArray sViewsWithIds = new SparseIntArray();
		VIEW_IDS = sViewsWithIds;
		sViewsWithIds.put(R.id.iv_icon, 1);
		sViewsWithIds.put(R.id.tv_title, 2);
		sViewsWithIds.put(R.id.tv_content, 3);
		sViewsWithIds.put(R.id.iv_menu, 4);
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
