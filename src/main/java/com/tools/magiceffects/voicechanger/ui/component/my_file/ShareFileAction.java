/*
 * Shares one audio file through the system chooser. The file is exposed as a content uri from the
 * app's FileProvider, not as a raw file path.
 */
package com.tools.magiceffects.voicechanger.ui.component.my_file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.tools.magiceffects.voicechanger.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import model.AudioItem;

public final class ShareFileAction extends Lambda implements Function0 {
    public final MyFileActivity activity;
    public final AudioItem item;

    public ShareFileAction(AudioItem item, MyFileActivity activity) {
        super(0);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        String path = item.path;
        Context context = activity;
        File file = new File(path);
        // The authority string has to match a FileProvider declared by the app. getUriForFile
        // throws IllegalArgumentException if the file lies outside that provider's configured
        // paths.
        Uri uri = FileProvider.getUriForFile(context, "com.tools.magiceffects.voicechanger.provider", file);
        Intent intent2 = new Intent(Intent.ACTION_SEND);
        intent2.setType("audio/*");
        intent2.putExtra(Intent.EXTRA_STREAM, uri);
        intent2.putExtra(Intent.EXTRA_EMAIL, uri);
        // createChooser makes the system show an app picker titled with the share string, rather
        // than opening one default handler.
        context.startActivity(Intent.createChooser(intent2, context.getString(R.string.share)));
        return Unit.INSTANCE;
    }
}
