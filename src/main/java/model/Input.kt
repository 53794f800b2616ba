package model

import android.net.Uri

/** One source of the background mix: its uri and its duration in microseconds. */
data class Input(val uri: Uri?, val durationUs: Long)
