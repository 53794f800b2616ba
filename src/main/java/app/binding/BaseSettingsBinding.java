/*
 * Abstract data binding base holding an image view, three LinearLayout rows and a version text
 * view of a settings screen, all given once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final ImageView icon;
    public final LinearLayout language;
    public final LinearLayout rateUs;
    public final LinearLayout privacyPolicy;
    public final TextView version;

    public BaseSettingsBinding(Object _bindingComponent, View _root, ImageView icon, LinearLayout language, LinearLayout rateUs, LinearLayout privacyPolicy, TextView version) {
        // Passing zero local fields tells ViewDataBinding there is no observable data to watch.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.language = language;
        this.rateUs = rateUs;
        this.privacyPolicy = privacyPolicy;
        this.version = version;
    }
}
