/*
 * Observer that keeps the open-file screen's list view in step with each posted list of audio
 * items. A non-empty list shows the RecyclerView and hands the list to the activity's adapter; an
 * empty list hides the view and leaves the adapter's data as it was.
 */
package openfile;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FileListBaseBinding;

import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileActivity;

import extensions.ViewExtensions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import list.audio.FileListAdapter;

import model.AudioItem;

public final class FileListObserver implements Observer<List<AudioItem>> {
    public final OpenFileActivity activity;

    public FileListObserver(OpenFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<AudioItem> it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (!it.isEmpty()) {
            // getMBinding is cast to FileListBaseBinding, so a binding of any other type throws
            // ClassCastException here.
            RecyclerView view = ((FileListBaseBinding) activity.getMBinding()).rclFiles;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.rclFiles");
            ViewExtensions.show(view);
            FileListAdapter adapter = activity.fileAdapter;
            // If the adapter has not been set yet, the view is still shown but receives no new
            // data.
            if (adapter != null) {
                adapter.updateData(it);
            }
        } else {
            RecyclerView view = ((FileListBaseBinding) activity.getMBinding()).rclFiles;
            Intrinsics.checkNotNullExpressionValue(view, "mBinding.rclFiles");
            ViewExtensions.hide(view);
        }
    }
}
