/*
 * Abstract base that keeps the saving dialog's cancel and OK texts; SavingDialogBinding fills them
 * from slots 1 and 2 of its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Dialog views for cancel and OK. A count of 0 means no observed data.
 */
public abstract class SavingDialogBaseBinding extends ViewDataBinding {
  public final TextView cancelText;

  public final TextView okText;

  public SavingDialogBaseBinding(Object _bindingComponent, View _root,
      TextView cancelText, TextView okText) {
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.okText = okText;
  }
}
