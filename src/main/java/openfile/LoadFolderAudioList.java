/*
 * Coroutine body that reads every audio row from MediaStore, builds an item for each existing file
 * over one second, and sorts the items into per-directory groups for the view model's folder list.
 * Query and filter follow LoadAudioListFromDevice but leave out the music filter, artist and size.
 * Grouping walks the items in query order, so groups appear in the order their first file was met.
 * isLoading is only posted, as false, at the end.
 */
package openfile;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileViewModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import model.AudioFolder;
import model.AudioItem;

import utils.FileUtils;

/**
 * Loads all audio, with no music filter, keeps existing files over one second long, groups them by
 * folder name, appends the groups to loadedFolders and posts folders.
 */
@DebugMetadata(c = "com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileViewModel$getListFolderAudioFromDevice$1", f = "OpenFileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadFolderAudioList extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final OpenFileViewModel viewModel;

    public LoadFolderAudioList(Context context, OpenFileViewModel openFileViewModel, Continuation<? super LoadFolderAudioList> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        viewModel = openFileViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadFolderAudioList(context,viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadFolderAudioList) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<AudioItem> audioItems = new ArrayList<AudioItem>();
        // Only the four columns needed for an item; artist and size are passed as null and 0
        // below.
        final String[] projection = {"_id", "_data", "duration", "_display_name"};

        Uri collection;
        String s;
        int i = android.os.Build.VERSION.SDK_INT;
        if (i >= android.os.Build.VERSION_CODES.Q) {
            collection = MediaStore.Audio.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL);
            // The string s serves only as the message for the null check below.
            s = "{\n            MediaStore\u2026OLUME_EXTERNAL)\n        }";
        } else {
            collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            s = "{\n            MediaStore\u2026NAL_CONTENT_URI\n        }";
        }
        Intrinsics.checkNotNullExpressionValue(collection, s);
        Cursor cursor = null;
        try {
            // Above Q the Bundle sorts newest modification first; on Q and below the SQL sort is
            // by _id descending, so the two paths can order rows differently.
            if (Build.VERSION.SDK_INT>Build.VERSION_CODES.Q) {
                ContentResolver context_content= context.getContentResolver();
                Bundle args = new Bundle();
                args.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[] { MediaStore.MediaColumns.DATE_MODIFIED });
                args.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                cursor = context_content.query(collection, projection, args, null);
            }
            else {
                final String sort= "_id DESC ";
                cursor = context.getContentResolver().query(collection, projection, null, null, sort);
            }
            if (cursor != null) {
                // A missing column throws here, the catch leaves audioItems empty, and no folders
                // are posted.
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_data");
                int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("duration");
                int columnIndexOrThrow4 = cursor
                        .getColumnIndexOrThrow("_display_name");
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(columnIndexOrThrow);
                    String data = cursor.getString(columnIndexOrThrow2);
                    long duration = cursor.getLong(columnIndexOrThrow3);
                    String displayName = cursor.getString(columnIndexOrThrow4);

                    // The item URI is always built on EXTERNAL_CONTENT_URI, whichever collection
                    // was queried.
                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, j);
                    Intrinsics.checkNotNullExpressionValue(withAppendedId,"withAppendedId(MediaStor\u2026EXTERNAL_CONTENT_URI, id)");
                    // Kept in milliseconds, the unit the other loaders and the file list use.
                    int durationMs = (int) duration;
                    File file = new File(data);
                    // Durations of 1000 ms or less are skipped, as are paths whose file no longer
                    // exists.
                    if (file.exists() && duration > 1000) {
                        // A null name or path throws here; the catch stops the scan but keeps the
                        // items built so far, and those are still grouped below.
                        Intrinsics.checkNotNullExpressionValue(displayName, "displayName");
                        Intrinsics.checkNotNullExpressionValue(data, "data");

                        audioItems.add(
                                new AudioItem((int) j, withAppendedId, displayName, data, durationMs, null, 0, FileUtils.formatName(displayName), 0)
                        );
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ArrayList<AudioFolder> listFolder = new ArrayList<>();

        // Linear search per item. The key is the folder's full path, so two folders with the same
        // name stay two groups.
        for (AudioItem next : audioItems) {
            int size = listFolder.size();
            int j = 0;
            // The loop always ends at the break. grouped records whether an existing group took the
            // item.
            while (true) {
                boolean grouped;
                if (j < size) {
                    // The item's directory is its path up to and including the last '/'; for
                    // /sdcard/Music/a.mp3 that is /sdcard/Music/. A path with no '/' gives an
                    // empty key.
                    if (!Intrinsics.areEqual(next.path.substring(0, next.path.lastIndexOf('/') + 1), listFolder.get(j).path)) {
                        j++;
                        continue;
                    }
                    // Only one group can match, since a new group is created only when no existing
                    // group did.
                    listFolder.get(j).items.add(next);
                    grouped = true;
                } else {
                    grouped = false;
                }
                if (!grouped) {
                    ArrayList<AudioItem> arrayList = new ArrayList<>();
                    arrayList.add(next);
                    String path = next.path;
                    // The folder path is the file path without its last segment
                    String[] strArr = (String[]) StringsKt.split(path, new String[]{"/"}, false, 0).toArray(new String[0]);
                    // For /sdcard/Music/a.mp3 the split gives "", "sdcard", "Music", "a.mp3";
                    // removing the last part's 5 characters leaves /sdcard/Music/, the same form
                    // as the key compared above.
                    String substring = path.substring(0, path.length() - strArr[strArr.length - 1].length());
                    Intrinsics.checkNotNullExpressionValue(substring ,"this as java.lang.String…ing(startIndex, endIndex)");
                    listFolder.add(new AudioFolder(substring, arrayList, FileUtils.getFolderName(next.path)));
                }
                break;
            }
        }

        // When no files were found, neither loadedFolders nor folders changes.
        if (true ^ listFolder.isEmpty()) {
            // loadedFolders is appended to, not cleared, so each run adds its groups after those
            // already there.
            viewModel.loadedFolders.addAll(listFolder);
            viewModel.folders.postValue(viewModel.loadedFolders);
        }

        // Posted even when no folders were found or the query failed.
        viewModel.isLoading.postValue(false);
        return Unit.INSTANCE;
    }
}
