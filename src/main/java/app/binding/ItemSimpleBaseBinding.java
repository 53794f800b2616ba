/*
 * Holds the title text view of a simple row layout as its one final field, with no observed
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSimpleBaseBinding extends ViewDataBinding {
	public final TextView tvTitle;

	public ItemSimpleBaseBinding(Object _bindingComponent, View _root, TextView tvTitle) {
		super(_bindingComponent, _root, 0);
		this.tvTitle = tvTitle;
	}
}
