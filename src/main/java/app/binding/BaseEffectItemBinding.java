/*
 * Abstract data binding base holding two image views and a text view of an inflated layout, all
 * passed once by a subclass constructor; it observes no variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEffectItemBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ImageView photo;
    public final ImageView active;
    public final TextView title;

    public BaseEffectItemBinding(Object _bindingComponent, View _root, ImageView photo, ImageView active, TextView title) {
        super(_bindingComponent, _root, 0);
        this.photo = photo;
        this.active = active;
        this.title = title;
    }
}
