/*
 * Coroutine body that queries MediaStore for music tracks, keeps those whose file exists and that
 * run over one second, and publishes them to the view model. invokeSuspend brackets the work with
 * isLoading true and false, scans the cursor into a local list, then rebuilds the shared
 * loadedItems list with type-1 placeholder entries mixed in and posts it to audioFiles. create
 * builds a fresh instance holding the same context and view model, and invoke runs that instance
 * at once, so each launch has its own state. An exception during the scan is printed and the items
 * read so far are still published.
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

import kotlinx.coroutines.CoroutineScope;

import model.AudioItem;

import utils.FileUtils;

@DebugMetadata(c = "com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileViewModel$getListAudioFromDevice$1", f = "OpenFileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAudioListFromDevice extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final OpenFileViewModel viewModel;

    public LoadAudioListFromDevice(Context context, OpenFileViewModel openFileViewModel, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.context = context;
        viewModel = openFileViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadAudioListFromDevice(context,viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The scope argument is not read; invokeSuspend gets Unit as its resume value, which
        // throwOnFailure lets through.
        return ((LoadAudioListFromDevice) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);

        // postValue can be called from any thread; the value reaches observers on the main thread.
        viewModel.isLoading.postValue(true);

        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<AudioItem> arrayList = new ArrayList<AudioItem>();
        // Only the message text for the null check below; it has no effect on the query.
        String str = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "{\n            MediaStore\u2026OLUME_EXTERNAL)\n        }" : "{\n            MediaStore\u2026NAL_CONTENT_URI\n        }";

        // On Q (API 29) and later the external volume is named explicitly; earlier versions use
        // the older constant.
        Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(contentUri, str);
        // The order of these columns does not matter, because each index is looked up by name
        // below.
        final String[] projection = new String[]{"_id","_data","duration", "_display_name", "_size", "date_modified", "artist"};


        Cursor query = null;
        try {
            // Strictly above Q the query goes through a Bundle: only IS_MUSIC rows, newest
            // modification first. On Q itself and below the string form is used, with the same
            // filter and the sort column given without a direction, so SQLite orders oldest first.
            if (Build.VERSION.SDK_INT>Build.VERSION_CODES.Q) {
                Bundle args = new Bundle();
                args.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[] { MediaStore.MediaColumns.DATE_MODIFIED });
                args.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Audio.Media.IS_MUSIC + " != 0 ");
                ContentResolver context_content= context.getContentResolver();
                query = context_content.query(contentUri, projection, args, null);
            }
            else {
                query = context.getContentResolver().query(
                        contentUri, projection,
                        MediaStore.Audio.Media.IS_MUSIC + " != 0",
                        null,
                        MediaStore.Audio.Media.DATE_MODIFIED);
            }


            if (query != null) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column; the
                // catch below then ends the load with an empty list.
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_data");
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("duration");
                int columnIndexOrThrow4 = query.getColumnIndexOrThrow("_display_name");
                int columnIndexOrThrow5 = query.getColumnIndexOrThrow("_size");
                int columnIndexOrThrow6 = query.getColumnIndexOrThrow("date_modified");
                int columnIndexOrThrow8 = query.getColumnIndexOrThrow("artist");
                while (query.moveToNext()) {
                    long j = query.getLong(columnIndexOrThrow);
                    String string = query.getString(columnIndexOrThrow2);
                    long duration = query.getLong(columnIndexOrThrow3);
                    String string2 = query.getString(columnIndexOrThrow4);
                    double d = query.getDouble(columnIndexOrThrow5);
                    long dateModified= query.getLong(columnIndexOrThrow6);

                    // The item URI is always built on EXTERNAL_CONTENT_URI, whichever collection
                    // was queried.
                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, j);
                    Intrinsics.checkNotNullExpressionValue(withAppendedId,"withAppendedId(MediaStor\u2026EXTERNAL_CONTENT_URI, id)");
                    String string3 = query.getString(columnIndexOrThrow8);
                    final File file = new File(string);
                    // Skips rows whose file is gone from disk and clips of one second or less,
                    // since duration is in milliseconds: 1000 is dropped, 1001 is kept.
                    if (file.exists() && duration > 1000) {
                        // A null display name, path or artist makes these checks throw; the catch
                        // then ends the scan there, keeping the items already added.
                        Intrinsics.checkNotNullExpressionValue(string2, "displayName");
                        Intrinsics.checkNotNullExpressionValue(string, "data");
                        Intrinsics.checkNotNullExpressionValue(string3, "artist");
                        String formattedName = FileUtils.formatName(string2);
                        // Id, duration and size are narrowed to int; a size above
                        // Integer.MAX_VALUE becomes Integer.MAX_VALUE under the double-to-int
                        // cast. The final 0 marks a normal track, as opposed to the type-1
                        // placeholders.
                        arrayList.add(new AudioItem((int) j, withAppendedId, string2, string, (int) duration, string3, (int) d, formattedName, 0));
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so the method goes on to publish whatever was collected.
            e.printStackTrace();
        } finally {
            // Closed in finally, so the cursor is released after both success and error.
            if (query != null) {
                query.close();
            }
        }

        // When nothing was found, loadedItems and audioFiles are left as they were.
        if (true ^ arrayList.isEmpty()) {
            // Cleared first, so a reload replaces the previous list instead of extending it.
            viewModel.loadedItems.clear();
            int size=arrayList.size();
            // With 10 tracks the result is t0, P, t1 to t7, P, t8, t9: placeholders before index 1
            // and index 8, 12 entries in all.
            for (int i = 0; i < size; i++) {
                // A type-1 placeholder entry goes after the first item and after every seventh one from there
                if(i==1 || (i>1 && (i-1) % 7==0)){
                    viewModel.loadedItems.add(new AudioItem(0, null, "", "", 0, "", 0, "", 1));
                }
                AudioItem item = arrayList.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "list[i]");
                viewModel.loadedItems.add(item);
            }
            // Posts the shared loadedItems list itself, so later changes to it are visible to
            // whoever holds it.
            viewModel.audioFiles.postValue(viewModel.loadedItems);
        }
        // Posted after an empty result or a caught error as well as after a successful load.
        viewModel.isLoading.postValue(false);
        return Unit.INSTANCE;
    }
}
