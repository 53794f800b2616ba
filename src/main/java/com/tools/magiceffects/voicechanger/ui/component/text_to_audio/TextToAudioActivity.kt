/*
 * Turns typed text into speech, either played aloud or written to a WAV file, and shows a banner
 * ad and a language picker. A TextToSpeech engine is created lazily, in onResume or on a play
 * click, with a TtsInitListener built on this activity, and it is shut down in onDestroy. The play
 * button speaks with an utterance listener, while the save button synthesizes to a file with a
 * TtsProgressListener, and both read the shared language code. stopSpeaking is the only place in
 * this class that calls stop(), and it is used by back, onStop, the stop branch and save.
 */
package com.tools.magiceffects.voicechanger.ui.component.text_to_audio

import ads.Flags
import ads.NativeAdManager
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.BaseBindingActivity
import app.ui.LocatePopupMenu
import app.binding.TextToAudioBaseBinding
import com.tools.magiceffects.voicechanger.R
import ui.dialog.ExitAlertDialog
import extensions.setOnClick
import speech.TtsInitListener
import speech.TtsUtteranceListener
import util.AppUtils
import java.io.File
import java.util.Calendar
import java.util.Locale

class TextToAudioActivity : BaseBindingActivity<TextToAudioBaseBinding>() {
    var tts: TextToSpeech? = null
    /**
     * Read by the play button: when true, the click clears it and stops playback instead of
     * speaking.
     */
    var stopRequested = false
    /**
     * Language code turned into a Locale at each play or save click, so a change applies to the
     * next utterance.
     */
    @JvmField
    var language = "en"

    /**
     * Any return from a launched activity reloads the banner, whatever the result code.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            initAdmob()
        }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_text_to_audio
    }

    override fun initViews() {
        super.initViews()
        initAdmob()
    }

    /**
     * A failure while stopping is logged and ignored, so the result and finish still happen.
     */
    override fun onBackPressed() {
        try {
            stopSpeaking()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setResult(RESULT_OK)
        onFinish()
    }


    /**
     * Swaps in a fresh control layout, then has NativeAdManager load into the same frame. The last
     * argument is this screen's remote config flag, read only once Flags reports loaded; before
     * that, or on any exception, false is passed.
     */
    fun initAdmob() {
        mBinding.frBanner.removeAllViews()
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_banner_control, mBinding.frBanner, false)
        mBinding.frBanner.addView(view)

        NativeAdManager.loadBanner(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            mBinding.frBanner,
            try {
                if (Flags.isLoaded)
                    Flags.remoteConfig.getBoolean("banner_text_to_audio")
                else false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        )
    }


    override fun onResume() {
        super.onResume()
        // A null check, so coming back to the screen reuses a live engine; onStop silences speech
        // but keeps the engine.
        if (tts == null) {
            showLoading()
            tts = TextToSpeech(this, TtsInitListener(this))
        }
    }


    override fun onDestroy() {
        // The engine holds a service connection, so it is shut down with the screen.
        tts?.shutdown()
        super.onDestroy()
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.backIcon.setOnClick {
            // The back icon asks for confirmation through ExitAlertDialog instead of finishing
            // directly.
            ExitAlertDialog(this, TextToAudioBackAction(this)).show()
        }
        mBinding.imvPlayText.setOnClick {
            // Trimmed, so input of only spaces counts as empty and shows the prompt toast.
            val text = mBinding.inputField.text.toString().trim()
            if (text.isNotEmpty()) {
                if (!stopRequested) {
                    if (tts == null) {
                        showLoading()
                        tts = TextToSpeech(this, TtsInitListener(this))
                    }
                    // The current time in milliseconds serves as the utterance id, e.g.
                    // 1700000000123 becomes "1700000000123".
                    val utteranceId = Calendar.getInstance().timeInMillis.toString()
                    val params = Bundle()
                    // Plays on the music stream, so the media volume controls it.
                    params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC)
                    // The language is set on every play; unlike the save path, the result code is
                    // not checked here.
                    tts?.language = Locale(language)
                    // QUEUE_FLUSH: new text replaces anything still queued.
                    tts?.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId)
                    tts?.setOnUtteranceProgressListener(TtsUtteranceListener(this))
                } else {
                    stopRequested = false
                    stopSpeaking()
                }
            } else {
                AppUtils.showToast(this, getString(R.string.please_enter_text))
            }
        }
        mBinding.nextText.setOnClick {
            val text = mBinding.inputField.text.toString().trim()
            if (text.isNotEmpty()) {
                // Current playback is stopped before the engine is reused for file output.
                stopSpeaking()
                val local = tts?.setLanguage(Locale(language))
                // Both codes mean the engine cannot use this locale, so the user is told and
                // nothing is written.
                if (local == TextToSpeech.LANG_MISSING_DATA ||
                    local == TextToSpeech.LANG_NOT_SUPPORTED
                ) {
                    Toast.makeText(this, getString(R.string.language_is_not_supported), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClick
                }
                val params = Bundle()
                // The text itself is the utterance id here and in synthesizeToFile.
                params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text)
                // Uses the public Music/MyVoiceTTS folder, creating it when absent, or the private
                // files directory if that throws. Whole seconds name the file: 1700000000123 ms
                // gives voice_1700000000.wav.
                val filePath =
                    (try {
                        val file = File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_MUSIC
                            ), "MyVoiceTTS"
                        )
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        file.absolutePath
                    } catch (e: Exception) {
                        filesDir.absolutePath
                    }) + "/" + "voice_%s".format(System.currentTimeMillis() / 1000) + ".wav"
                showLoading()
                // Set before synthesis starts, with the target path, so it gets this file's
                // callbacks.
                tts?.setOnUtteranceProgressListener(TtsProgressListener(this, filePath))
                tts?.synthesizeToFile(text, params, File(filePath), text)
            }
            else {
                AppUtils.showToast(this, getString(R.string.please_enter_text))
            }
        }

        mBinding.locateText.setOnClick {
            val popupMenu = LocatePopupMenu(this, LanguageSelectListener(this))
            val anchor = mBinding.locateText
            // The x offset is the anchor width minus the popup width, e.g. 200 − 150 = 50 px, with
            // the menu 10 px lower.
            val popupWindow = popupMenu.popupWindow
            // Right-aligned under the anchor
            popupWindow.showAsDropDown(
                anchor,
                anchor.width - popupWindow.width,
                10,
                Gravity.TOP or Gravity.RIGHT
            )
        }
    }

    override fun onStop() {
        super.onStop()
        stopSpeaking()
    }

    /**
     * Does nothing unless the engine exists and is speaking, so the icon is reset only when audio
     * was stopped.
     */
    fun stopSpeaking() {
        if (tts?.isSpeaking == true) {
            tts?.stop()
            mBinding.imvPlayText.setImageResource(R.drawable.ic_play_text_to_audio)
        }
    }
}
