/*
 * Abstract base for the toolbar binding. SaveBinding maps the layout and passes in the container
 * and the two images, each stored once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes the toolbar container and the back and home images. The 0 passed up means no observable
 * fields are tracked.
 */
public abstract class SaveBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView back;
    public final ImageView home;

    public SaveBaseBinding(Object _bindingComponent, View _root, FrameLayout container, ImageView back, ImageView home) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.back = back;
        this.home = home;
    }
}
