/*
 * Writes to Logcat under one shared tag; debug only forwards to d, and instance is one Logger
 * created when the companion loads.
 */
package logging

import android.util.Log

class Logger {
    fun logError() {
        Log.e(TAG, "error")
    }

    companion object {
        private const val TAG = "VoiceChanger"

        @JvmStatic
        val instance = Logger()

        @JvmStatic
        fun d(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun debug(message: String) {
            d(message)
        }
    }
}
