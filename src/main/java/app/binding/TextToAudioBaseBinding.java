/*
 * Abstract base for the text-to-audio screen binding. It stores the banner frame, play image,
 * input field, back icon and two texts, and observes no data, so all behaviour lies with callers
 * and the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the search screen's views. Each field is final and is set once by the subclass constructor
 * from its mapped view array.
 */
public abstract class TextToAudioBaseBinding extends ViewDataBinding {
  public final FrameLayout frBanner;

  public final ImageView imvPlayText;

  /**
   * The EditText's content can change after binding; this class keeps only the reference.
   */
  public final EditText inputField;

  public final ImageView backIcon;

  public final TextView locateText;

  public final TextView nextText;

  public TextToAudioBaseBinding(Object _bindingComponent, View _root,
      FrameLayout frBanner, ImageView imvPlayText, EditText inputField, ImageView backIcon,
      TextView locateText, TextView nextText) {
    // A local field count of 0 means this binding observes no data objects.
    super(_bindingComponent, _root, 0);
    this.frBanner = frBanner;
    this.imvPlayText = imvPlayText;
    this.inputField = inputField;
    this.backIcon = backIcon;
    this.locateText = locateText;
    this.nextText = nextText;
  }
}
