/*
 * Binds a file list screen by mapping its view tree into an eleven-slot array and passing nine of
 * those views to the base fields. Slots 2 to 10 come from VIEW_IDS. Slots 0 and 1, the root and
 * the banner frame, are not listed there and are found through their binding tags, so their tags
 * are cleared once mapped. A single dirty flag records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.magiceffects.voicechanger.R;

public final class FileListBinding extends FileListBaseBinding {
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	public FileListBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, VIEW_IDS));
	}

	private FileListBinding(DataBindingComponent component, View view, Object[] views) {
		// The slot order follows VIEW_IDS, not the parameter order. For example, the search box is
		// slot 5, the banner is slot 1 and the progress bar is slot 10.
		super(component, view, (EditText) views[5], (FrameLayout) views[1], (ImageView) views[3], (ImageView) views[6], (ProgressBar) views[10], (RecyclerView) views[7], (RelativeLayout) views[8], (RecyclerView) views[9], (TextView) views[4]);
		RelativeLayout toolbar = (RelativeLayout) views[2];
		this.mDirtyFlags = -1L;
		this.frBanner.setTag(null);
		((ConstraintLayout) views[0]).setTag(null);
		// Storing this binding on the root under R.id.dataBinding ties the two together so the
		// binding can be found from the view.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	static {
		SparseIntArray sViewsWithIds = new SparseIntArray();
		VIEW_IDS = sViewsWithIds;
		sViewsWithIds.put(R.id.toolbar, 2);
		sViewsWithIds.put(R.id.iv_back, 3);
		sViewsWithIds.put(R.id.tv_all_files, 4);
		sViewsWithIds.put(R.id.edt_search, 5);
		sViewsWithIds.put(R.id.iv_search, 6);
		sViewsWithIds.put(R.id.rcl_files, 7);
		sViewsWithIds.put(R.id.rl_folder_media, 8);
		sViewsWithIds.put(R.id.rv_folder_media, 9);
		sViewsWithIds.put(R.id.progress_folder, 10);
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
