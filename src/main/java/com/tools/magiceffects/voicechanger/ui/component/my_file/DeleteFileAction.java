/*
 * Deletes the audio file behind one list item when called as a no-argument Kotlin function. On
 * success it removes the item from the activity's adapter, empties the view model's cached list,
 * sets the list state to loading and asks the view model to reload audio from the recording
 * folder. On failure it only shows an error toast.
 */
package com.tools.magiceffects.voicechanger.ui.component.my_file;

import android.os.Environment;
import android.widget.Toast;

import com.tools.magiceffects.voicechanger.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import list.audio.FileListAdapter;

import state.ViewState;

import model.AudioItem;

public final class DeleteFileAction extends Lambda implements Function0 {
    public final MyFileActivity activity;
    public final AudioItem item;

    public DeleteFileAction(AudioItem item, MyFileActivity activity) {
        super(0);
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        // Nothing in the list or view model changes unless File.delete reports success, so a
        // failed delete leaves the screen as it was.
        if (new File(item.path).delete()) {
            FileListAdapter fileListAdapter = activity.adapter;
            // The adapter may not exist yet; the view model below is reloaded either way.
            if (fileListAdapter != null) {
                fileListAdapter.items.remove(item);
                fileListAdapter.notifyDataSetChanged();
            }
            MyFileViewModel model = activity.getViewModel();
            // Clearing the list and setting LOADING before the reload keeps stale entries from
            // showing while loadAudioFromDevice refills the list.
            model.audioFiles.clear();
            model.audioListState.setValue(ViewState.LOADING);
            MyFileViewModel model1 = activity.getViewModel();
            MyFileActivity myFileActivity = activity;
            // Use the public music folder, or the app's own files folder if it is unavailable
            String absolutePath;
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                        "MyVoiceEffect");
                if (!file.exists()) {
                    file.mkdirs();
                }
                absolutePath = file.getAbsolutePath();
            } catch (Exception e) {
                absolutePath = myFileActivity.getFilesDir().getAbsolutePath();
            }
            model1.loadAudioFromDevice(myFileActivity, absolutePath);
        } else {
            Toast.makeText(activity, activity.getString(R.string.text_show_error), Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
