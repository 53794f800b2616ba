/*
 * Abstract data binding base that stores an image view and two text views handed in by a subclass;
 * the zero passed up means there are no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseGuideBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public final TextView content;

    public BaseGuideBinding(Object _bindingComponent, View _root, ImageView icon, TextView title, TextView content) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.title = title;
        this.content = content;
    }
}
