/*
 * Writes one value of a supported type under key.
 */
package utils

import android.content.SharedPreferences

fun putPreference(key: String, value: Any, prefs: SharedPreferences) {
    val editor = prefs.edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        is Long -> editor.putLong(key, value)
        else -> throw UnsupportedOperationException("Not yet implemented")
    }
    // apply saves in the background; an unsupported type throws before this line, so nothing is
    // written.
    editor.apply()
}
