/*
 * onError carries no reason, so callers cannot tell one failure from another.
 */
package callback

/** Result of VoiceChangerModule.saveEffect: pathOut is the saved file's path without its extension. */
interface FileSaveCallback {
    fun onSuccess(pathOut: String)
    fun onError()
}
