package model

import android.net.Uri
import utils.FileUtils

/**
 * One audio file of the device (type 0), or a placeholder row for a native ad in the file list
 * (type 1). duration is in milliseconds, size in bytes; title is the name without its extension.
 */
data class AudioItem(
    @JvmField val id: Int,
    @JvmField val uri: Uri?,
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val duration: Int,
    @JvmField val artist: String?,
    @JvmField val size: Int,
    @JvmField val title: String = FileUtils.formatName(name),
    @JvmField val type: Int = 0
)
