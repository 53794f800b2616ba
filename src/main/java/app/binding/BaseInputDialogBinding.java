/*
 * Abstract data binding base exposing an edit text and two text views of a dialog layout, set once
 * in the constructor; the zero passed up means nothing is observed.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseInputDialogBinding extends ViewDataBinding {
    public final EditText input;
    public final TextView cancel;
    public final TextView save;

    public BaseInputDialogBinding(Object _bindingComponent, View _root, EditText input, TextView cancel, TextView save) {
        super(_bindingComponent, _root, 0);
        this.input = input;
        this.cancel = cancel;
        this.save = save;
    }
}
