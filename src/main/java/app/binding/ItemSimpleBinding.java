/*
 * Binds a simple row by mapping its view tree into a four-slot array, of which only the title text
 * in slot 2 reaches the base field. The root row layout sits in slot 0 and has its tag cleared
 * after mapping. invalidateAll, executeBindings and hasPendingBindings share one dirty flag that
 * is 1 while a rebind is pending and 0 after it runs.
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

public final class ItemSimpleBinding extends ItemSimpleBaseBinding {
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	public ItemSimpleBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEW_IDS));
	}

	private ItemSimpleBinding(DataBindingComponent component, View view, Object[] views) {
		super(component, view, (TextView) views[2]);
		RelativeLayout layoutTop = (RelativeLayout) views[0];
		ImageView icon = (ImageView) views[1];
		ImageView menu = (ImageView) views[3];
		// The -1 start value is overwritten by invalidateAll at the end of construction, leaving
		// 1.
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
		sViewsWithIds.put(R.id.iv_menu, 3);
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
