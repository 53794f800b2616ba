/*
 * Holds the views of a file list screen as final fields: a search box, a search icon, a back icon,
 * a banner frame, a progress bar, an all-files label and two recycler views, one of them inside a
 * folder-media layout. The subclass constructor supplies each view once.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FileListBaseBinding extends ViewDataBinding {
	public final EditText edtSearch;
	public final FrameLayout frBanner;
	public final ImageView ivBack;
	public final ImageView ivSearch;
	public final ProgressBar progressFolder;
	public final RecyclerView rclFiles;
	public final RelativeLayout rlFolderMedia;
	public final RecyclerView rvFolderMedia;
	public final TextView tvAllFiles;

	public FileListBaseBinding(Object _bindingComponent, View _root, EditText edtSearch, FrameLayout frBanner, ImageView ivBack, ImageView ivSearch, ProgressBar progressFolder, RecyclerView rclFiles, RelativeLayout rlFolderMedia, RecyclerView rvFolderMedia, TextView tvAllFiles) {
		// The 0 passed to super means no observable fields are tracked by this binding.
		super(_bindingComponent, _root, 0);
		this.edtSearch = edtSearch;
		this.frBanner = frBanner;
		this.ivBack = ivBack;
		this.ivSearch = ivSearch;
		this.progressFolder = progressFolder;
		this.rclFiles = rclFiles;
		this.rlFolderMedia = rlFolderMedia;
		this.rvFolderMedia = rvFolderMedia;
		this.tvAllFiles = tvAllFiles;
	}
}
