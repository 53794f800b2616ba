/*
 * Ordinals 0, 1 and 2 follow declaration order, so reordering the constants changes them.
 */
package ringtone

/**
 * The kinds of sound a file can be set as, in the order of the set-as dialog's radio buttons.
 */
enum class RingtoneType {
    RINGTONE, ALARM, NOTIFICATION
}
