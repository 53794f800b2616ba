/*
 * Abstract data binding base that keeps six views of a rating dialog layout: two buttons, an
 * image, a rating bar and two text views. A subclass supplies them once, and the final fields
 * never change after that.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRateDialogBinding extends ViewDataBinding {
    public final AppCompatButton later;
    public final AppCompatButton rate;
    public final ImageView image;
    public final RatingBar ratingBar;
    public final TextView title;
    public final TextView content;

    public BaseRateDialogBinding(Object _bindingComponent, View _root, AppCompatButton later, AppCompatButton rate, ImageView image, RatingBar ratingBar, TextView title, TextView content) {
        super(_bindingComponent, _root, 0);
        this.later = later;
        this.rate = rate;
        this.image = image;
        this.ratingBar = ratingBar;
        this.title = title;
        this.content = content;
    }
}
