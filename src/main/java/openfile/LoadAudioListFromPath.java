/*
 * Coroutine body that lists audio under one directory path through FileUtils.listAudioFiles and
 * appends it, with type-1 placeholder entries mixed in, to the view model's loadedItems before
 * posting that list to audioFiles. isLoading is posted true before the scan and false after it.
 * create copies the view model, context and path into a new instance that invoke runs at once.
 */
package openfile;

import android.content.Context;

import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileViewModel;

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

@DebugMetadata(c = "com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileViewModel$getListAudioFromDevice$2", f = "OpenFileViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAudioListFromPath extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String path;
    public final OpenFileViewModel viewModel;
    public final Context context;

    public LoadAudioListFromPath(OpenFileViewModel openFileViewModel, Context context, String str, Continuation<? super LoadAudioListFromPath> continuation) {
        super(2, (Continuation) continuation);
        viewModel = openFileViewModel;
        this.context = context;
        this.path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadAudioListFromPath(viewModel,context, path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoadAudioListFromPath) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        viewModel.isLoading.postValue(true);

        // Which files the list holds is decided by FileUtils. Nothing here catches an exception
        // from it, so one would leave this method before isLoading is set back to false.
        ArrayList<AudioItem> list =FileUtils.listAudioFiles(context, path);

        // loadedItems is not cleared here, so new items follow any entries already present.
        if (true ^ list.isEmpty()) {
            int size=list.size();
            // The placeholder rule counts from index 0 of this batch, not of the whole list: with
            // 3 entries already present and 9 new items, placeholders go before new items 1 and 8.
            for (int i = 0; i < size; i++) {
                // A type-1 placeholder entry goes after the first item and after every seventh one from there
                if(i==1 || (i>1 && (i-1) % 7==0)){
                    viewModel.loadedItems.add(new AudioItem(0, null, "", "", 0, "", 0, "", 1));
                }
                AudioItem item = list.get(i);
                Intrinsics.checkNotNullExpressionValue(item, "list[i]");
                viewModel.loadedItems.add(item);
            }
            // Posts the same loadedItems object each time, so observers receive the whole
            // accumulated list.
            viewModel.audioFiles.postValue(viewModel.loadedItems);
        }
        viewModel.isLoading.postValue(false);
        return Unit.INSTANCE;
    }
}
