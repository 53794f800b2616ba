/*
 * Holds the cancel and OK text views of a confirm dialog as final fields, assigned once by the
 * subclass with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBaseBinding extends ViewDataBinding {
	public final TextView tvCancel;
	public final TextView tvOk;

	public DialogConfirmBaseBinding(Object _bindingComponent, View _root, TextView tvCancel, TextView tvOk) {
		super(_bindingComponent, _root, 0);
		this.tvCancel = tvCancel;
		this.tvOk = tvOk;
	}
}
