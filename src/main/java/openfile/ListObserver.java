/*
 * Observer that passes each non-empty list of audio items to the open-file activity's adapter.
 * Unlike FileListObserver it never touches the view and ignores empty lists entirely, so the
 * adapter keeps its previous rows.
 */
package openfile;

import androidx.lifecycle.Observer;

import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import list.audio.FileListAdapter;

import model.AudioItem;

public final class ListObserver implements Observer<List<AudioItem>> {
    public final OpenFileActivity activity;

    public ListObserver(OpenFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<AudioItem> it) {
        // Throws NullPointerException if the observer was built with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (!it.isEmpty()) {
            FileListAdapter adapter = activity.fileAdapter;
            if (adapter != null) {
                adapter.updateData(it);
            }
        }
    }
}
