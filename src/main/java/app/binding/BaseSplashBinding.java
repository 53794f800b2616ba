/*
 * Abstract data binding base exposing a single AppCompatImageView of a layout, handed in by a
 * subclass and never reassigned.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSplashBinding extends ViewDataBinding {
    public final AppCompatImageView splash;

    public BaseSplashBinding(Object _bindingComponent, View _root, AppCompatImageView splash) {
        super(_bindingComponent, _root, 0);
        this.splash = splash;
    }
}
