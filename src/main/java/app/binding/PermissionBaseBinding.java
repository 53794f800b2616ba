/*
 * Holds the views of a permission screen as final fields, including a continue button, two frames,
 * a check row and the binding of an included shimmer layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionBaseBinding extends ViewDataBinding {
	public final Button btnContinue;
	public final FrameLayout flContainer;
	public final FrameLayout frAllow;
	public final AdsShimmerNativeLargeBinding includedBinding;
	public final LinearLayout trCheck;

	public PermissionBaseBinding(Object _bindingComponent, View _root, Button btnContinue, FrameLayout flContainer, FrameLayout frAllow, AdsShimmerNativeLargeBinding includedBinding, LinearLayout trCheck) {
		// The 1 passed to super reserves one local observed-field slot in the base binding.
		super(_bindingComponent, _root, 1);
		this.btnContinue = btnContinue;
		this.flContainer = flContainer;
		this.frAllow = frAllow;
		this.includedBinding = includedBinding;
		this.trCheck = trCheck;
	}
}
