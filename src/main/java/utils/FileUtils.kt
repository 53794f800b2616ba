/*
 * Helpers for audio files: formatting durations and names, folder names, folder listings filtered
 * by length, and the read-permission check for the running Android version.
 */
package utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import model.AudioItem
import java.io.File
import java.util.Locale

object FileUtils {

    /**
     * Milliseconds as "mm:ss".
     */
    @JvmStatic
    fun formatDuration(ms: Long): String {
        val seconds = ms / 1000
        // For example, 125000 ms gives 02:05; past 99 minutes the field widens, so 6000000 ms
        // gives 100:00.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * The file name without its extension.
     */
    @JvmStatic
    fun formatName(name: String): String {
        // Cuts at the last dot, so a.b.mp3 gives a.b; a name without a dot is returned whole.
        return name.substringBeforeLast('.')
    }

    /**
     * The name of the folder that holds the file at path.
     */
    @JvmStatic
    fun getFolderName(path: String): String {
        // Empty when the path has no parent, as with a bare file name.
        return File(path).parentFile?.name ?: ""
    }

    /**
     * The audio of one folder, as the folder list groups it: files that exist and last over one
     * second.
     */
    @JvmStatic
    fun listAudioFiles(context: Context, folderPath: String): ArrayList<AudioItem> {
        // The test is strictly over 1000 ms, so a clip of exactly one second is dropped.
        return app.util.FileUtils.loadAudioFiles(context, folderPath).filterTo(ArrayList()) { it.duration > 1000 }
    }

    @JvmStatic
    fun hasStoragePermission(activity: Activity): Boolean {
        // From Android 13 (API 33), audio read access uses READ_MEDIA_AUDIO.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }
}
