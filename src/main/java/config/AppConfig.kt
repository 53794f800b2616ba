/*
 * A process-wide flag that is back to true whenever the process restarts.
 */
package config

object AppConfig {
    /** Whether the rating dialog may still be offered in this run of the app (once per run). */
    var isShowRate = true
}
