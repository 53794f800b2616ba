/*
 * Holds the cancel and exit text views of an exit dialog as final fields, assigned once by the
 * subclass with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExitDialogBaseBinding extends ViewDataBinding {
	public final TextView tvCancel;
	public final TextView tvExit;

	public ExitDialogBaseBinding(Object _bindingComponent, View _root, TextView tvCancel, TextView tvExit) {
		super(_bindingComponent, _root, 0);
		this.tvCancel = tvCancel;
		this.tvExit = tvExit;
	}
}
