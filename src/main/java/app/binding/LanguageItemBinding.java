/*
 * Binds a language list row by mapping its view tree into a five-slot array. Slots 1 to 4 are
 * listed in VIEW_IDS and feed the base fields, while slot 0 is the outer root, whose tag is
 * cleared after mapping. One dirty flag, set by invalidateAll and cleared by executeBindings,
 * drives hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LanguageItemBinding extends LanguageItemBaseBinding {
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	public LanguageItemBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS));
	}

	private LanguageItemBinding(DataBindingComponent component, View view, Object[] views) {
		// The checkbox comes from slot 4 because R.id.checkbox_language maps there, even though it
		// is the first constructor argument.
		super(component, view, (AppCompatCheckBox) views[4], (ConstraintLayout) views[1], (CircleImageView) views[2], (TextView) views[3]);
		this.mDirtyFlags = -1L;
		((ConstraintLayout) views[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	static {
		SparseIntArray sViewsWithIds = new SparseIntArray();
		VIEW_IDS = sViewsWithIds;
		sViewsWithIds.put(R.id.container, 1);
		sViewsWithIds.put(R.id.img_language, 2);
		sViewsWithIds.put(R.id.tv_title_language, 3);
		// Each id must match a view id in the layout, or the mapper leaves that slot null.
		sViewsWithIds.put(R.id.checkbox_language, 4);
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
