/*
 * Lists the audio files of one folder. It reads every audio row MediaStore reports and keeps only
 * those whose parent directory equals dir and that still exist on disk.
 */
package app.util

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import model.AudioItem
import java.io.File

object FileUtils {

    /**
     * The audio files that MediaStore knows in dir and that exist, each with its MediaStore uri.
     */
    @JvmStatic
    fun loadAudioFiles(context: Context, dir: String): ArrayList<AudioItem> {
        val list = ArrayList<AudioItem>()
        val folder = File(dir)
        val projection = arrayOf("_id", "_data", "duration", "_display_name", "_size", "artist")
        // No selection is passed, so every external audio row is read and filtered here. A null
        // cursor gives an empty list, and use closes the cursor when the loop ends.
        context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                val file = File(path)
                // File equality compares normalised path strings, so only direct children match:
                // with dir /m/Rec, /m/Rec/a.mp3 is kept but /m/Rec/x/a.mp3 is not.
                if (file.parentFile == folder && file.exists()) {
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                    list.add(
                        AudioItem(
                            id.toInt(),
                            ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id),
                            name,
                            path,
                            cursor.getInt(cursor.getColumnIndexOrThrow("duration")),
                            cursor.getString(cursor.getColumnIndexOrThrow("artist")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("_size"))
                        )
                    )
                }
            }
        }
        return list
    }
}
