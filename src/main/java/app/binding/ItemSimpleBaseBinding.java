package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the title of a simple row, with no tracked fields.
 */
public abstract class ItemSimpleBaseBinding extends ViewDataBinding {
	public final TextView tvTitle;

	public ItemSimpleBaseBinding(Object localFieldCount, View parent, TextView tvTitle) {
		super(localFieldCount, parent, 0);
		this.tvTitle = tvTitle;
	}
}
