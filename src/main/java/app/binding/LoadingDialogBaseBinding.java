/*
 * Abstract base that keeps the loading dialog's title view; LoadingDialogBinding maps the layout
 * and passes that view in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the title view. Passes 0 because no observable fields are tracked.
 */
public abstract class LoadingDialogBaseBinding extends ViewDataBinding {
    public final TextView title;

    public LoadingDialogBaseBinding(Object _bindingComponent, View _root, TextView title) {
        super(_bindingComponent, _root, 0);
        this.title = title;
    }
}
