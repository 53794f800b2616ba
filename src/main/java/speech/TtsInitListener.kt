/*
 * Ends TTS engine start-up: the loading view is hidden on either outcome, then the language is set
 * or an error toast is shown.
 */
package speech

import android.speech.tts.TextToSpeech
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.text_to_audio.TextToAudioActivity
import util.AppUtils
import java.util.Locale

class TtsInitListener(private val activity: TextToAudioActivity) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        activity.hideLoading()
        if (status == TextToSpeech.SUCCESS) {
            // When tts is null, the ?. skips the assignment.
            activity.tts?.language = Locale(activity.language)
        } else {
            AppUtils.showToast(activity, activity.getString(R.string.text_show_error))
        }
    }
}
