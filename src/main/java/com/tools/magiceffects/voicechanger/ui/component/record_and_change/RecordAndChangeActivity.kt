/*
 * Records microphone audio into a 3GP file and hands the finished file to VoiceEffectActivity. The
 * ivPlayOrStop button switches between two states tracked by isStopped. When idle, a tap builds an
 * output path and starts a MediaRecorder together with a RecordingCountDownTimer. While recording,
 * a tap ends it through stopRecording, submits the file to the media scanner and launches the
 * effect screen through resultLauncher. recorder, countDownTimer, outputFilePath and
 * recordedSeconds are shared by the click handlers, stopRecording and onBackPressed. A native ad
 * fills frAds only when the network, the ads flag and a loaded NativeAdManager.nativeAd all allow
 * it.
 */
package com.tools.magiceffects.voicechanger.ui.component.record_and_change

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import ads.Flags
import ads.AdManager
import ads.NativeAdListener
import ads.NativeAdManager
import app.binding.RecordScreenBaseBinding
import app.ui.BaseBindingActivity
import callbacks.RecordResultCallback
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity
import ui.dialog.CancelAlertDialog
import ui.dialog.DeleteAlertDialog
import util.AppUtils
import logging.Logger
import media.MediaScanListener
import timer.RecordingCountDownTimer
import extensions.hide
import extensions.setOnClick
import extensions.show
import java.io.File

class RecordAndChangeActivity : BaseBindingActivity<RecordScreenBaseBinding>(), NativeAdListener {

    companion object {
        const val CODE = 0
    }

    /**
     * Non-null only after prepare and start have both succeeded, and until stopRecording clears
     * it.
     */
    var recorder: MediaRecorder? = null
    var countDownTimer: RecordingCountDownTimer? = null
    @JvmField
    var outputFilePath: String? = null
    @JvmField
    var recordedSeconds = 0

    /**
     * The launcher is registered in the property initializer, during construction, because
     * registerForActivityResult must be called before the activity is started. Results go to a
     * RecordResultCallback built with this activity.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RecordResultCallback(this)
        )

    @JvmField
    var isStopped = true

    /**
     * There are three outcomes. Offline or with ads disabled, frAds is hidden. With no loaded ad,
     * it is also hidden. Otherwise frAds is shown and the ad is rendered into it with the shimmer.
     */
    fun initAdmob() {
        if (isNetworkAvailable && Flags.isAdsEnabled()) {
            if (NativeAdManager.nativeAd != null) {
                mBinding.frAds.show()
                AdManager.getInstance().showNativeAd(
                    this,
                    NativeAdManager.nativeAd,
                    mBinding.frAds,
                    mBinding.shimmerAds.shimmerNativeLarge
                )
            } else {
                mBinding.frAds.hide()
            }
        } else {
            mBinding.frAds.hide()
        }
    }

    override fun initViews() {
        super.initViews()
        NativeAdManager.nativeAdListener = this
        initAdmob()

    }

    override fun onLoadNativeSuccess() {
        // Re-evaluates frAds with whatever nativeAd holds at this point.
        initAdmob()

    }

    override fun onLoadNativeFail() {
        // On failure, the shimmer stays visible only while an earlier ad is still held.
        if (NativeAdManager.nativeAd!=null)mBinding.shimmerAds.shimmerNativeLarge.show()
        else mBinding.shimmerAds.shimmerNativeLarge.hide()
    }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_record_and_change
    }

    /**
     * Discards the take and leaves. If nothing was ever recorded, outputFilePath is null and the
     * !! throws, which the catch absorbs, so setResult and onFinish run in every case.
     */
    override fun onBackPressed() {
        try {
            stopRecording()
            recordedSeconds = 0

            val file = File(outputFilePath!!)
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
       setResult(RESULT_OK)
        onFinish()
    }

    override fun onClickViews() {
        super.onClickViews()
        // While recording, ivFirst asks for confirmation through DeleteAlertDialog. When idle, it
        // simply leaves through onBackPressed.
        mBinding.ivFirst.setOnClick {
            if (!isStopped) {
                DeleteAlertDialog(
                    this@RecordAndChangeActivity,
                    RecordAndChangeDeleteAction(this@RecordAndChangeActivity)
                ).show()
            } else {
                onBackPressed()
            }
        }

        // Taps while idle do nothing.
        mBinding.ivSecond.setOnClick {
            if (!isStopped) {
                CancelAlertDialog(
                    this@RecordAndChangeActivity,
                    RecordAndChangeResetAction(this@RecordAndChangeActivity)
                ).show()
            }
        }

        mBinding.ivPlayOrStop.setOnClick {
            // The permission is checked on every tap. A denial only shows a toast and requests
            // nothing.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (isStopped) {
                    val time = System.currentTimeMillis()
                    // For a time of 123 the result is "Voice_effect123.3gp" in the chosen
                    // directory.
                    val fileName = "Voice_effect$time"
                      // If building the public Music folder throws, the app's internal filesDir is
                      // used instead.
                      val filePath = try {
                       val musicDirectory =
                            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "MyVoiceRecord")
                        if (!musicDirectory.exists()) {
                            musicDirectory.mkdirs()
                        }
                          musicDirectory.absolutePath
                    } catch (e: Exception) {

                        filesDir.absolutePath
                    }
                    outputFilePath =
                        "$filePath/$fileName" + ".3gp"

                    try {
                        // MediaRecorder requires this order: source, then format, then encoder and
                        // output file, then prepare and start.
                        val mediaRecorder = MediaRecorder()
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                        mediaRecorder.setOutputFile(outputFilePath)
                        mBinding.animLoading.playAnimation()

                        mediaRecorder.prepare()
                        mediaRecorder.start()
                        countDownTimer = RecordingCountDownTimer(this)
                        countDownTimer?.start()
                        // Assigned last, so a failure earlier in the try leaves recorder null and
                        // isStopped true.
                        recorder = mediaRecorder
                    } catch (e: Exception) {
                        Logger.instance.logError()
                        // Nothing records, so the screen stays idle and says so.
                        mBinding.animLoading.pauseAnimation()
                        AppUtils.showToast(this, getString(R.string.text_show_error))
                        return@setOnClick
                    }

                    mBinding.animLoading.playAnimation()
                    mBinding.ivPlayOrStop.setImageResource(R.drawable.ic_stop_70)
                    isStopped = false
                } else {

                    // A stop needs at least 3 recorded seconds. At 2 the toast is shown and
                    // recording continues, and at 3 the stop goes ahead.
                    if (recordedSeconds < 3) {
                        AppUtils.showToast(this, getString(R.string.time_record))
                    } else {
                        stopRecording()
                        mBinding.animLoading.pauseAnimation()
                        outputFilePath?.let {
                            // Makes the new file known to the media store. Completion goes to
                            // MediaScanListener.
                            MediaScannerConnection.scanFile(
                                this,
                                arrayOf(it),
                                null,
                                MediaScanListener()
                            )
                            isStopped = true
                            // Passes the path and the record-and-change flag, and the result
                            // returns through resultLauncher.
                            showActivity(
                                VoiceEffectActivity::class.java,
                                bundleOf(
                                    "EXTRA_PATH_AUDIO" to it,
                                    "KEY_RECORD_AND_CHANGE" to true
                                ),
                                resultLauncher
                            )
                        }
                        mBinding.ivPlayOrStop.setImageResource(R.drawable.ic_play_70)
                        // Resets the visible clock and the counter for the next take.
                        mBinding.tvTitle.text = "00:00:00"
                        recordedSeconds = 0
                    }
                }

            } else {
                AppUtils.showToast(this, getString(R.string.content_permission))
            }
        }
    }

    /**
     * With no recorder, this only clears the field. If stop throws, the timer and the animation
     * are still stopped and the recorder is still released.
     */
    fun stopRecording() {
        try {
            if (recorder != null) {
                countDownTimer?.cancel()
                recorder?.stop()
                recorder?.release()
                mBinding.animLoading.pauseAnimation()
            }
            // Clearing the field makes a second call, such as from onBackPressed after a normal
            // stop, do nothing to the released recorder.
            recorder = null
        } catch (e: Exception) {
            countDownTimer?.cancel()
            mBinding.animLoading.pauseAnimation()
            e.printStackTrace()
            recorder?.release()
            recorder = null
        }
    }
}
