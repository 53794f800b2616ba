package model

/**
 * A folder of audio files: path ends with a slash, name is the folder's own name.
 */
data class AudioFolder(
    @JvmField val path: String,
    @JvmField val items: ArrayList<AudioItem>,
    @JvmField val name: String
)
