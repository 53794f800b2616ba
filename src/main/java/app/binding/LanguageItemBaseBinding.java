/*
 * Holds the views of a language list row as final fields: a checkbox, an inner container layout, a
 * round image and a title text. They are set once from the subclass constructor, and no observable
 * fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {
	public final AppCompatCheckBox cbLanguage;
	public final ConstraintLayout clContainer;
	public final CircleImageView imgLanguage;
	public final TextView tvTitleLanguage;

	public LanguageItemBaseBinding(Object _bindingComponent, View _root, AppCompatCheckBox cbLanguage, ConstraintLayout clContainer, CircleImageView imgLanguage, TextView tvTitleLanguage) {
		super(_bindingComponent, _root, 0);
		this.cbLanguage = cbLanguage;
		this.clContainer = clContainer;
		this.imgLanguage = imgLanguage;
		this.tvTitleLanguage = tvTitleLanguage;
	}
}
