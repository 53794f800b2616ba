/*
 * Implemented by screens. Each finished load through NativeSlotCallback calls exactly one of these
 * methods.
 */
package ads

/**
 * A screen that shows a native ad; told when a native load ends.
 */
interface NativeAdListener {
    fun onLoadNativeSuccess()
    fun onLoadNativeFail()
}
