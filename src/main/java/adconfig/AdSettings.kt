/*
 * One process-wide flag, false until something sets it.
 */
package adconfig

/**
 * Home sets this once its ads are set up; nothing in the app reads it.
 */
object AdSettings {
    var enabled = false
}
