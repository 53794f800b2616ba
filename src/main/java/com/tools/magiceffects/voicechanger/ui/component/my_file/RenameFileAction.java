/*
 * Renames one audio item's media-store entry to a name the user supplies, called as a one-argument
 * Kotlin function with that name. A name with any character other than an ASCII letter, digit or
 * space is rejected with an error toast. An accepted name is written as the entry's display name.
 * The view model's list is then cleared, set to loading and reloaded, whether or not the update
 * succeeded.
 */
package com.tools.magiceffects.voicechanger.ui.component.my_file;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tools.magiceffects.voicechanger.R;

import media.MediaStoreHelper;

import java.io.File;
import java.util.Objects;
import java.util.regex.Pattern;

import toast.ToastShower;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import state.ViewState;

import model.AudioItem;

public final class RenameFileAction extends Lambda implements Function1 {
    public final MyFileActivity activity;
    public final AudioItem item;

    public RenameFileAction(AudioItem item, MyFileActivity activity) {
        super(1);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        String name = (String) obj;
        // Matches one disallowed character, so find() is true as soon as any appears. "my clip 2"
        // passes, while "clip.ogg" fails on the dot. An empty name has no match, so it passes.
        Pattern compile = Pattern.compile("[^a-zA-Z0-9 ]");
        if (!compile.matcher(name).find()) {
            Uri uri = this.item.uri;
            // A null item uri throws NullPointerException here, before any update or reload takes
            // place.
            Objects.requireNonNull(uri);
            MyFileActivity context = this.activity;
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", name);
                MediaStoreHelper.update(context.getContentResolver(), uri, contentValues);
            } catch (Exception e) {
                String string = context.getString(R.string.text_show_error);
                try {
                    // Toasts have to be shown on the main thread. On that thread the toast is
                    // shown directly, unless the activity is finishing or destroyed. On any other
                    // thread a ToastShower is posted to the main looper, and any failure while
                    // doing so is ignored.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        if (!context.isFinishing() && !context.isDestroyed()) {
                            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ToastShower(context, string, Toast.LENGTH_SHORT));
                    }
                } catch (Exception e2) {
                }
            }
            // Runs after the update attempt whether it succeeded or not, so the list is reloaded
            // from the device even when the rename failed.
            MyFileViewModel model = this.activity.getViewModel();
            model.audioFiles.clear();
            model.audioListState.setValue(ViewState.LOADING);
            MyFileViewModel model1 = this.activity.getViewModel();
            MyFileActivity myFileActivity = this.activity;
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
            Toast.makeText(this.activity, this.activity.getString(R.string.text_show_error), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
