/*
 * Registers one audio file with the media store and makes it the device's default sound of the
 * type chosen by the RingtoneType argument of this one-argument Kotlin function. On Android 6.0
 * and later it first needs permission to write system settings. Without that permission it only
 * opens the matching settings page, so the user must trigger the action again. Below Android 10
 * the file is registered by its path. From Android 10 a new media entry is created and the file's
 * bytes are copied into it. Results are reported with toasts.
 */
package com.tools.magiceffects.voicechanger.ui.component.my_file;

import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.tools.magiceffects.voicechanger.R;

import ringtone.RingtoneType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.io.CloseableKt;

import model.AudioItem;

public final class SetAsSoundAction extends Lambda implements Function1 {
    public final MyFileActivity activity;
    public final AudioItem item;

    public SetAsSoundAction(AudioItem item, MyFileActivity activity) {
        super(1);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument has to be a RingtoneType; any other type throws ClassCastException.
        RingtoneType ringtoneType = (RingtoneType) obj;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this.activity)) {
                // Opening the write-settings page for this package is all this branch does.
                // Nothing is registered or set until the action runs again with the permission
                // granted.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
            } else {
                MyFileActivity context = this.activity;
                File file = new File(this.item.path);
                // Maps the type's ordinal to RingtoneManager's type constants. Ordinal 0 gives 1
                // (TYPE_RINGTONE), 1 gives 4 (TYPE_ALARM) and 2 gives 2 (TYPE_NOTIFICATION). Any
                // other ordinal keeps the default of 1.
                int i = 1;
                if (ringtoneType.ordinal() != 0) {
                    if (ringtoneType.ordinal() == 1) {
                        i = 4;
                    } else if (ringtoneType.ordinal() == 2) {
                        i = 2;
                    }
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("title", file.getName());
                // Every file is registered with the audio/ogg MIME type.
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
                contentValues.put("_data", file.getAbsolutePath());
                // Exactly one of the ringtone, notification or alarm flag columns is set to true,
                // matching the chosen type.
                if (1 == i) {
                    contentValues.put("is_ringtone", (Boolean) true);
                } else if (2 == i) {
                    contentValues.put("is_notification", (Boolean) true);
                } else if (4 == i) {
                    contentValues.put("is_alarm", (Boolean) true);
                }
                // Starts as the success message. The path-based branch swaps in device_no_sp if
                // anything in it throws, and the toast at the end shows whichever message is set.
                String str = context.getString(R.string.successful);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    try {
                        contentValues.put("_data", file.getAbsolutePath());
                        Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                        if (contentUriForPath != null) {
                            // Removes any existing media row with this same _data path, so that
                            // the uri passed on below comes from a newly inserted row.
                            context.getContentResolver().delete(contentUriForPath, "_data=?", new String[]{file.getAbsolutePath()});
                        }
                        // If the path has no audio content uri, null is passed as the new default
                        // sound uri.
                        RingtoneManager.setActualDefaultRingtoneUri(context, i, contentUriForPath != null ? context.getContentResolver().insert(contentUriForPath, contentValues) : null);
                        Uri contentUriForPath2 = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                        if (contentUriForPath2 != null) {
                            context.getContentResolver().insert(contentUriForPath2, contentValues);
                        }
                    } catch (Exception unused) {
                        str = context.getString(R.string.device_no_sp);
                    }
                } else {
                    Uri insert;
                    try {
                        // Creates the media entry from the values above. Its content is then
                        // filled by copying the file's bytes through the returned uri.
                        insert = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // If insert returns null, the copy is skipped and
                        // setActualDefaultRingtoneUri receives null.
                        if (insert != null) {
                            try {
                                OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                                // Set when the copy fails, so the stream is still closed before leaving
                                boolean copyFailed = false;
                                try {
                                    // The whole file is read into one array sized by file.length()
                                    // cast to int, then written in a single call. For example, a
                                    // 350,000-byte recording gives a 350,000-byte buffer.
                                    byte[] bArr = new byte[((int) file.length())];
                                    try {
                                        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                                        bufferedInputStream.read(bArr, 0, bArr.length);
                                        bufferedInputStream.close();
                                        if (openOutputStream != null) {
                                            openOutputStream.write(bArr);
                                        }
                                        if (openOutputStream != null) {
                                            openOutputStream.close();
                                        }
                                        if (openOutputStream != null) {
                                            openOutputStream.flush();
                                        }
                                    } catch (IOException unused2) {
                                        Toast.makeText(context, context.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
                                        copyFailed = true;
                                    }
                                } catch (Throwable th) {
                                    // closeFinally closes the stream and attaches any failure from
                                    // closing to the original throwable, which is then rethrown.
                                    // If it is an Exception, the outer catch turns it into the
                                    // device_no_sp toast.
                                    CloseableKt.closeFinally(openOutputStream, th);
                                    throw th;
                                }
                                CloseableKt.closeFinally(openOutputStream, null);
                                if (copyFailed) {
                                    return Unit.INSTANCE;
                                }
                            } catch (Exception unused3) {
                                // Every failure on this path shows the device_no_sp toast and
                                // returns at once. The default-sound change and the success toast
                                // are then skipped.
                                Toast.makeText(context, context.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
                                return Unit.INSTANCE;
                            }
                        }
                    } catch (Exception unused4) {
                        Toast.makeText(context, context.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    }
                    // Reached only after a successful copy or a null insert uri. It points the
                    // chosen type's default sound at the new entry.
                    RingtoneManager.setActualDefaultRingtoneUri(context, i, insert);
                }
                // Shown on both version paths when they finish without an early return.
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Below Android 6.0 there is no write-settings permission to check, so the same
            // registration steps run directly. Any change to the branch above has to be repeated
            // here.
            File file2 = new File(this.item.path);
            MyFileActivity context2 = this.activity;
            int i2 = 1;
            // Same ordinal mapping as above: 0 gives 1, 1 gives 4, 2 gives 2, and any other
            // ordinal keeps 1.
            if (ringtoneType.ordinal() != 0) {
                if (ringtoneType.ordinal() == 1) {
                    i2 = 4;
                } else if (ringtoneType.ordinal() == 2) {
                    i2 = 2;
                }
            }
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("title", file2.getName());
            contentValues2.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
            contentValues2.put("_data", file2.getAbsolutePath());
            if (1 == i2) {
                contentValues2.put("is_ringtone", (Boolean) true);
            } else if (2 == i2) {
                contentValues2.put("is_notification", (Boolean) true);
            } else if (4 == i2) {
                contentValues2.put("is_alarm", (Boolean) true);
            }
            String str2 = context2.getString(R.string.successful);
            // Picks the registration path by Android version as above: registration by path below
            // Android 10, copied content from Android 10.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                try {
                    contentValues2.put("_data", file2.getAbsolutePath());
                    Uri contentUriForPath3 = MediaStore.Audio.Media.getContentUriForPath(file2.getAbsolutePath());
                    if (contentUriForPath3 != null) {
                        context2.getContentResolver().delete(contentUriForPath3, "_data=?", new String[]{file2.getAbsolutePath()});
                    }
                    RingtoneManager.setActualDefaultRingtoneUri(context2, i2, contentUriForPath3 != null ? context2.getContentResolver().insert(contentUriForPath3, contentValues2) : null);
                    Uri contentUriForPath4 = MediaStore.Audio.Media.getContentUriForPath(file2.getAbsolutePath());
                    if (contentUriForPath4 != null) {
                        context2.getContentResolver().insert(contentUriForPath4, contentValues2);
                    }
                } catch (Exception unused5) {
                    str2 = context2.getString(R.string.device_no_sp);
                }
            } else {
                Uri insert2;
                try {
                    insert2 = context2.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues2);
                    if (insert2 != null) {
                        try {
                            OutputStream openOutputStream2 = context2.getContentResolver().openOutputStream(insert2);
                            // Set when the copy fails, so the stream is still closed before leaving
                            boolean copyFailed2 = false;
                            try {
                                byte[] bArr2 = new byte[((int) file2.length())];
                                try {
                                    BufferedInputStream bufferedInputStream2 = new BufferedInputStream(new FileInputStream(file2));
                                    bufferedInputStream2.read(bArr2, 0, bArr2.length);
                                    bufferedInputStream2.close();
                                    if (openOutputStream2 != null) {
                                        openOutputStream2.write(bArr2);
                                    }
                                    if (openOutputStream2 != null) {
                                        openOutputStream2.close();
                                    }
                                    if (openOutputStream2 != null) {
                                        openOutputStream2.flush();
                                    }
                                } catch (IOException unused6) {
                                    Toast.makeText(context2, context2.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
                                    copyFailed2 = true;
                                }
                            } catch (Throwable th2) {
                                CloseableKt.closeFinally(openOutputStream2, th2);
                                throw th2;
                            }
                            CloseableKt.closeFinally(openOutputStream2, null);
                            if (copyFailed2) {
                                return Unit.INSTANCE;
                            }
                        } catch (Exception unused7) {
                            Toast.makeText(context2, context2.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
                            return Unit.INSTANCE;
                        }
                    }
                } catch (Exception unused8) {
                    Toast.makeText(context2, context2.getString(R.string.device_no_sp), Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                // Reached only after the copy succeeded or was skipped because the insert returned
                // null.
                RingtoneManager.setActualDefaultRingtoneUri(context2, i2, insert2);
            }
            // Shows the success text, or device_no_sp if the path-based branch threw.
            Toast.makeText(context2, str2, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
