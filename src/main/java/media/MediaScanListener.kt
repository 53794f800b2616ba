/*
 * Writes one debug line per finished scan; a null path or uri prints as null.
 */
package media

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs the end of a MediaScannerConnection.scanFile of a saved file. */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("MediaScanListener", "Scanned $path: $uri")
    }
}
