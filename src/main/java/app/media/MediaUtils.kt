/*
 * Forwards time formatting to utils.FileUtils.formatDuration, and Java callers can call it as a
 * static method.
 */
package app.media

import utils.FileUtils

object MediaUtils {
    /**
     * A player position in milliseconds as "mm:ss".
     */
    @JvmStatic
    fun formatTime(ms: Long): String = FileUtils.formatDuration(ms)
}
