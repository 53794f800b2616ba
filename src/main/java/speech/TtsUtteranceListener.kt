/*
 * Keeps the play control in step with speech: onStart switches it to stop, while onDone and the
 * deprecated onError both return it to play through showPlay.
 */
package speech

import android.speech.tts.UtteranceProgressListener
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.text_to_audio.TextToAudioActivity

/**
 * The engine calls back on its own thread, so the play control is updated on the UI thread. While
 * speaking it shows stop and stopRequested makes the next tap stop.
 */
class TtsUtteranceListener(private val activity: TextToAudioActivity) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        activity.runOnUiThread {
            activity.stopRequested = true
            activity.mBinding.imvPlayText.setImageResource(R.drawable.ic_stop_70)
        }
    }

    override fun onDone(utteranceId: String?) {
        showPlay()
    }

    /**
     * The single-argument onError is abstract in UtteranceProgressListener, so it must be
     * overridden.
     */
    @Deprecated("Deprecated in Java")
    override fun onError(utteranceId: String?) {
        showPlay()
    }

    /**
     * Both end paths share this, so a failed utterance resets stopRequested and the icon just as a
     * finished one does.
     */
    private fun showPlay() {
        activity.runOnUiThread {
            activity.stopRequested = false
            activity.mBinding.imvPlayText.setImageResource(R.drawable.ic_play_text_to_audio)
        }
    }
}
