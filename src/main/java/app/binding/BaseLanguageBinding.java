package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes three radio buttons and two text views. No observable fields are tracked, so 0 is passed
 * up.
 */
public abstract class BaseLanguageBinding extends ViewDataBinding {
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final TextView titleText;
    public final TextView subtitle;

    public BaseLanguageBinding(Object _bindingComponent, View _root, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, TextView titleText, TextView subtitle) {
        super(_bindingComponent, _root, 0);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.titleText = titleText;
        this.subtitle = subtitle;
    }
}
