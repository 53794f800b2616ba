package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the menu icon, content and title views of a file row, with no tracked fields.
 */
public abstract class ItemFileBaseBinding extends ViewDataBinding {
	public static final int DEFAULT_ID;
	public final ImageView ivMenu;
	public final TextView tvContent;
	public final TextView tvTitle;

	public ItemFileBaseBinding(Object _bindingComponent, View _root, ImageView ivMenu, TextView tvContent, TextView tvTitle) {
		super(_bindingComponent, _root, 0);
		this.ivMenu = ivMenu;
		this.tvContent = tvContent;
		this.tvTitle = tvTitle;
	}

	static {
		// Always 0, and assigned only here.
		DEFAULT_ID = 0;
	}
}
