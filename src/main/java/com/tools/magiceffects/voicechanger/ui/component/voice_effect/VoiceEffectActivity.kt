/*
 * Turns a recorded audio file, whose path comes in the intent, into a saved voice-effect file,
 * with an optional looping background sound mixed in. initData creates the VoiceChangerModule and
 * loads every effect definition from the assets JSON into it. The effect and background fragments
 * in the pager then call playEffect, the update methods and playBackgroundAudio, which keep pitch,
 * rate, amplify, backgroundSound and volumeBg in fields. Saving runs saveEffect, then mergeAudio,
 * then either startMixerAudio or a media scan, then an interstitial, then SaveActivity. vCM exists
 * only when the path extra is non-empty, and a one-second handler loop keeps the seek bar in step
 * with playback.
 */
package com.tools.magiceffects.voicechanger.ui.component.voice_effect

import ads.AdEventListener
import ads.AdManager
import ads.Flags
import ads.InterSaveCallback
import ads.NativeAdListener
import ads.NativeAdManager
import ads.NativeRecordCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.SeekBar
import audiomixer.AudioInput
import audiomixer.AudioMixer
import audiomixer.BlankAudioInput
import audiomixer.GeneralAudioInput
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import callback.FileSaveCallback
import com.reactlibrary.VoiceChangerModule
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.main.MainActivity
import com.tools.magiceffects.voicechanger.ui.component.save.SaveActivity
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.background.BackgroundFragment
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.effect.EffectFragment
import common.NetworkUtils
import app.binding.VoiceEffectBaseBinding
import extensions.hide
import extensions.setOnClick
import extensions.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.MediaScanListener
import model.Input
import org.json.JSONArray
import org.json.JSONException
import utils.FileUtils
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.math.max
import kotlin.math.min

class VoiceEffectActivity :
    Hilt_VoiceEffectActivity<VoiceEffectBaseBinding>(), NativeAdListener {

    /**
     * rate, pitch, amplify and indexEffect hold the last values set by playEffect or the update
     * methods, so that saving renders what was heard.
     */
    private var rate: Float = 0f
    private var pitch = 0
    private var indexEffect = 0
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var currentPosition = 0
    /**
     * Raw resource id of the chosen background sound; -1 means none, and play, pause and
     * mergeAudio all check for it.
     */
    private var backgroundSound = -1
    private lateinit var myPagerAdapter: MyPagerAdapter
    private var pathAudio = ""
    /**
     * Starts true, so the first tap on the play/pause icon calls pauseAudio.
     */
    private var isPlaying = true
    /**
     * Tells the next volume-icon tap what to do: true means mute. The volume keys also set it.
     */
    private var muteOnTap = true
    private var nameEffect = "Normal"
    private var mediaPlayer: MediaPlayer? = null
    private var manager: AudioManager? = null
    private lateinit var vCM: VoiceChangerModule
    private var amplify: Float = 100F
    private var audioMixer: AudioMixer? = null
    /**
     * mergeAudio fills this with exactly two entries, the effect file first and the background
     * second. startMixerAudio treats index 1 as the background.
     */
    private val inputs = ArrayList<Input>()
    /**
     * Set by startMixerAudio and read again in the mixer's onEnd to scan the finished file.
     */
    private var outputPath = ""
    /**
     * Background volume on a 0..1 scale. It is applied to the MediaPlayer as is and clamped before
     * it reaches the mixer.
     */
    private var volumeBg: Float = 0.5f

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * result API requires. A RESULT_OK from SaveActivity or MainActivity reloads the banner and
     * the native record ad.
     */
    val intentLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadBanner()
                NativeAdManager.nativeAdListener = this
                if (Flags.isShowNativeRecord()) {
                    AdManager.getInstance().loadNativeAd(
                        this,
                        "YOUR_NATIVE_RECORD_AD_UNIT_ID",
                        R.layout.layout_native_record,
                        NativeRecordCallback()
                    )
                }
            }
        }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_voice_effect
    }

    /**
     * Reads the whole asset into a buffer sized by available(), in a single read. Each array
     * element goes to insertEffect as its own JSON string, in array order. JSON errors are logged
     * and the rest of the loading is skipped.
     */
    private fun insertVoiceModule() {
        try {
            val jsonString: String? = try {
                val inputStream = assets.open("effects.json")
                val size: Int = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, StandardCharsets.UTF_8)
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }

            val jsonArray = JSONArray(jsonString)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                vCM.insertEffect(jsonObject.toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The order matters. The handler is made on the main looper before any playback can post to
     * it, and initData creates vCM before the seek-bar listener can touch it. Swiping is off, so
     * pages change only through showActiveTap, and offscreenPageLimit 2 keeps both fragments
     * alive.
     */
    override fun initViews() {
        super.initViews()
        NativeAdManager.nativeAdListener = this
        if (Flags.isShowNativeRecord()) {
            AdManager.getInstance().loadNativeAd(
                this,
                "YOUR_NATIVE_RECORD_AD_UNIT_ID",
                R.layout.layout_native_record,
                NativeRecordCallback()
            )
        }
        initAdmob()
        // The save interstitial is loaded only when none is held and the remote flag inter_save is
        // true. A failure reading the flag counts as false.
        if (NativeAdManager.interSave == null) {
            var showAdsRecord = false
            try {
                showAdsRecord = if (Flags.isLoaded) {
                    Flags.remoteConfig.getBoolean("inter_save")
                } else false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (showAdsRecord) {
                AdManager.getInstance().loadInterstitialAd(
                    this,
                    "YOUR_INTER_SAVE_AD_UNIT_ID",
                    InterSaveCallback()
                )
            }
        }
        val myLooper: Looper = Looper.getMainLooper()
        handler = Handler(myLooper)
        manager = getSystemService(AUDIO_SERVICE) as AudioManager
        val fragmentManager = supportFragmentManager
        val lifeCycle = lifecycle
        myPagerAdapter = MyPagerAdapter(fragmentManager, lifeCycle)
        myPagerAdapter.addFragment(EffectFragment())
        myPagerAdapter.addFragment(BackgroundFragment())
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = myPagerAdapter
        initData()
        // A user drag seeks the media. When the progress equals the media duration, in the same
        // units as getDuration, playback restarts. For example, with a duration of 30, the poll
        // writing 30 triggers playAudio, so the clip loops.
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                if (p2) {
                    vCM.getDBMedia().seekTo(p1)
                    mBinding.seekBar.progress = p1
                }
                if (vCM.getDBMedia().getDuration().toLong() == p1.toLong()) {
                    isPlaying = true
                    playAudio()
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {}

            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })
    }

    private fun initAdmob() {
        loadBanner()
        loadNative()
    }

    /**
     * Shows the preloaded native ad in headerFrame only when there is a network, the
     * native_voice_effect flag is true and an ad is already held. Otherwise it hides the frame.
     * onLoadNativeSuccess calls it again once an ad arrives.
     */
    private fun loadNative() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            var showNative = false
            try {
                showNative = if (Flags.isLoaded) {
                    Flags.remoteConfig.getBoolean("native_voice_effect")
                } else false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (showNative && NativeAdManager.nativeVoiceEffect != null) {
                mBinding.headerFrame.show()
                AdManager.getInstance().showNativeAd(
                    this,
                    NativeAdManager.nativeVoiceEffect,
                    mBinding.headerFrame,
                    mBinding.adLayout.shimmerAds
                )
            } else {
                mBinding.headerFrame.hide()
            }
        } else {
            mBinding.headerFrame.hide()
        }
    }

    private fun initData() {
        // With an empty path, vCM stays uninitialised, and the playback methods that catch
        // exceptions only log the failure.
        pathAudio = intent.getStringExtra("EXTRA_PATH_AUDIO") ?: ""
        if (pathAudio != "") {
            vCM = VoiceChangerModule(this)
            vCM.createOutputDir()
            vCM.setPath(pathAudio)
            vCM.createDBMedia()
            insertVoiceModule()
        }
    }

    private fun loadBanner() {
        // Clearing the frame first stops repeated calls, such as the one from intentLaunch, from
        // stacking banner views.
        mBinding.bannerFrame.removeAllViews()
        val adView =
            LayoutInflater.from(this)
                .inflate(R.layout.layout_banner_control, mBinding.bannerFrame, false)
        mBinding.bannerFrame.addView(adView)
        NativeAdManager.loadBanner(
            this,
            "YOUR_BANNER_AD_UNIT_ID",
            mBinding.bannerFrame,
            Flags.isShowBanner()
        )
    }

    /**
     * Both volume keys are consumed on down and up events, but they act only on ACTION_DOWN.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val action = event.action
        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    // The volume is read before lowering. For example, a press at volume 1 lowers
                    // it to 0 without muting, and the next press reads 0, mutes, and sets
                    // muteOnTap false so the icon then unmutes.
                    val vol = manager?.getStreamVolume(AudioManager.STREAM_MUSIC)
                    manager?.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                    )
                    if (vol != null && vol == 0) {
                        onOffVolume(true)
                        muteOnTap = false
                    }
                }
                return true
            }

            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    manager?.adjustStreamVolume(
                        AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
                    )
                    // Raising the volume always unmutes and resets the icon toggle to mute on its
                    // next tap.
                    onOffVolume(false)
                    muteOnTap = true
                }
                return true
            }

            else -> return super.dispatchKeyEvent(event)
        }
    }

    /**
     * Mutes or unmutes the whole music stream, so the effect playback and the background sound are
     * affected together, and it keeps the icon in step.
     */
    private fun onOffVolume(mute: Boolean) {
        if (mute) {
            manager?.setStreamMute(AudioManager.STREAM_MUSIC, true)
            mBinding.volumeIcon.setImageResource(R.drawable.ic_mute_20)
        } else {
            manager?.setStreamMute(AudioManager.STREAM_MUSIC, false)
            mBinding.volumeIcon.setImageResource(R.drawable.ic_volume_20)
        }
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.backIcon.setOnClick {
            onBackPressed()
        }
        mBinding.tapOneLayout.setOnClick {
            showActiveTap(true)
        }

        mBinding.tapTwoLayout.setOnClick {
            showActiveTap(false)
        }

        // The flag flips after the action, so it records whether audio now plays.
        mBinding.playPauseIcon.setOnClick {
            if (isPlaying) {
                pauseAudio()
            } else {
                playAudio()
            }
            isPlaying = !isPlaying
        }

        mBinding.volumeIcon.setOnClick {
            onOffVolume(muteOnTap)
            muteOnTap = !muteOnTap
        }

        // Pauses everything and shows progress before rendering. The output name joins the effect
        // title and the source's base name, so "Normal" with "/x/rec.m4a" gives "Normal_rec".
        mBinding.saveText.setOnClick {
            isPlaying = false
            pauseAudio()
            showSaving()
            val nameOut = nameEffect + "_" + File(pathAudio).nameWithoutExtension
            vCM.saveEffect(
                indexEffect,
                nameOut,
                pitch,
                rate,
                amplify,
                object : FileSaveCallback {
                    override fun onSuccess(pathOut: String) {
                        // pathOut comes back without an extension, so ".wav" is appended before
                        // merging.
                        mergeAudio("$pathOut.wav", nameOut)
                    }

                    override fun onError() {
                        hideSaving()
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the background and unmutes the stream when the activity goes away.
        resetAudio()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * The background is stopped rather than paused. A stopped MediaPlayer cannot restart without
     * preparing again, which is why playAudio rebuilds it through playBackgroundAudio, starting
     * from the beginning.
     */
    private fun pauseAudio() {
        try {
            vCM.getDBMedia().pauseAudio()
            mBinding.playPauseIcon.setImageResource(R.drawable.ic_play_30)
            if (backgroundSound != -1) {
                pauseBackgroundAudio()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pauseBackgroundAudio() {
        try {
            mediaPlayer?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike resetAudio, this keeps backgroundSound, so the next play resumes the background
     * too.
     */
    private fun pauseMedia() {
        // Also cancels the pending seek-bar poll so the UI stops advancing.
        try {
            pauseBackgroundAudio()
            onOffVolume(false)
            vCM.getDBMedia()?.pauseAudio()
            runnable?.let { handler?.removeCallbacks(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resumes the effect playback, recreates the background player if one is chosen, and restarts
     * the one-second seek-bar poll.
     */
    @SuppressLint("SetTextI18n")
    private fun playAudio() {
        try {
            vCM.getDBMedia()?.startAudio()
            mBinding.playPauseIcon.setImageResource(R.drawable.ic_pause_30)
            if (vCM.getDBMedia().getCurrrentPostion() == 0) {
                mBinding.startText.text = "00:00"
            }
            if (backgroundSound != -1) {
                playBackgroundAudio(backgroundSound)
            }
            updateSeekBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike pauseMedia, it clears backgroundSound, so later plays and saves run without the
     * background.
     */
    private fun resetAudio() {
        try {
            pauseBackgroundAudio()
            backgroundSound = -1
            onOffVolume(false)
            vCM.getDBMedia()?.pauseAudio()
            runnable?.let { handler?.removeCallbacks(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLoadNativeSuccess() {
        loadNative()
    }

    override fun onLoadNativeFail() {
        mBinding.adLayout.shimmerAds.hide()
    }

    /**
     * sound is a raw resource id. The previous player is stopped and released first so only one
     * background plays; the new one loops at volumeBg. If create returns null, the safe calls skip
     * the rest.
     */
    fun playBackgroundAudio(sound: Int) {
        // The id is stored even when it is -1, so passing -1 turns the background off for later
        // plays and for mergeAudio.
        backgroundSound = sound
        try {
            val mp = mediaPlayer
            if (mp != null) {
                mp.stop()
                mp.release()
            }
            mediaPlayer = if (sound == -1) null else MediaPlayer.create(this, sound)
            mediaPlayer?.setVolume(volumeBg, volumeBg)
            mediaPlayer?.isLooping = true
            mediaPlayer?.start()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * The values arrive as Ints and are kept as fields for saveEffect. The seek bar max is set to
     * the duration, and endText formats that duration times 1000. Any chosen background restarts
     * from its beginning alongside the effect before the module plays it, and then polling starts.
     */
    fun playEffect(
        indexEffect: Int,
        title: String,
        pitch: Int,
        rate: Int,
        amplify: Int,
    ) {
        try {
            this.indexEffect = indexEffect
            nameEffect = title
            this.pitch = pitch
            this.rate = rate.toFloat()
            this.amplify = amplify.toFloat()
            mBinding.endText.text = FileUtils.formatDuration(vCM.getDBMedia().getDuration().toLong() * 1000)
            mBinding.seekBar.max = vCM.getDBMedia().getDuration()
            mBinding.playPauseIcon.setImageResource(R.drawable.ic_pause_30)
            if (backgroundSound != -1) {
                playBackgroundAudio(backgroundSound)
            }
            vCM.playEffect(indexEffect)
            updateSeekBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Polls the position once a second. The previous runnable is removed before a new one is
     * posted, so only one chain runs. A position of -1 posts nothing, which ends the loop until
     * playAudio or playEffect starts it again.
     */
    private fun updateSeekBar() {
        try {
            currentPosition = vCM.getDBMedia().getCurrrentPostion()
            if (currentPosition != -1) {
                mBinding.seekBar.progress = currentPosition
                mBinding.startText.text =
                    FileUtils.formatDuration((currentPosition * 1000).toLong())
                runnable?.let { handler?.removeCallbacks(it) }
                runnable = Runnable { updateSeekBar() }
                runnable?.let { handler?.postDelayed(it, 1000) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Swaps the selected and unselected styles between the two tabs and moves the pager to page 0
     * (effects) or page 1 (background).
     */
    private fun showActiveTap(isActiveTabOne: Boolean) {
        if (isActiveTabOne) {
            mBinding.tapOneText.setTextColor(ContextCompat.getColor(this, R.color.white))
            mBinding.tapOneLayout.setBackgroundResource(R.drawable.ic_border_tab_select)
            mBinding.tapTwoText.setTextColor(ContextCompat.getColor(this, R.color.grey_color))
            mBinding.tapTwoLayout.setBackgroundResource(R.drawable.ic_border_item_main_small)
            mBinding.viewPager.currentItem = 0
        } else {
            mBinding.tapTwoText.setTextColor(ContextCompat.getColor(this, R.color.white))
            mBinding.tapTwoLayout.setBackgroundResource(R.drawable.ic_border_tab_select)
            mBinding.tapOneText.setTextColor(ContextCompat.getColor(this, R.color.grey_color))
            mBinding.tapOneLayout.setBackgroundResource(R.drawable.ic_border_item_main_small)
            mBinding.viewPager.currentItem = 1
        }
    }

    /**
     * Each update method applies the value to the live media first and stores it only if that call
     * did not throw, so a saved render matches playback.
     */
    fun updateAmplifyEffect(amplify: Int) {
        try {
            vCM.getDBMedia().setAmplify(amplify.toFloat())
            this.amplify = amplify.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateRateEffect(rate: Int) {
        try {
            vCM.getDBMedia().setAudioRate(rate.toFloat())
            this.rate = rate.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updatePitchEffect(pitch: Int) {
        try {
            vCM.getDBMedia().setAudioPitch(pitch)
            this.pitch = pitch
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only changes the current player and later mixes; a background started afterwards picks up
     * volumeBg.
     */
    fun updateVolumeMedia(volume: Float) {
        try {
            volumeBg = volume
            mediaPlayer?.setVolume(volume, volume)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With a background, both durations come from metadata in milliseconds and are multiplied by
     * 1000. For example, 2500 ms gives 2,500,000 for Input. The background is read through an
     * android.resource URI built from its id. The !! operators throw if a duration is missing.
     */
    internal fun mergeAudio(pathEffect: String, name: String) {
        Log.d("VoiceEffectActivity", "mergeAudio: $backgroundSound")
        if (backgroundSound != -1) {
            val source1Uri: Uri = Uri.fromFile(File(pathEffect))
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(this, source1Uri)
            val outDuration =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.let {
                        it.toInt() * 1000L
                    }
            val packageName: String = getPackageName()
            val uri =
                Uri.parse(
                    "android.resource://$packageName/$backgroundSound"
                )
            metaRetriever.setDataSource(this, uri)
            val durationBg =
                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.let {
                        it.toInt() * 1000L
                    }
            metaRetriever.release()
            inputs.clear()
            inputs.add(Input(source1Uri, outDuration!!))
            inputs.add(Input(uri, durationBg!!))
            startMixerAudio(pathEffect, name)
        } else {
            // Without a background, the rendered effect file is the final output, so it is only
            // scanned into the media store.
            MediaScannerConnection.scanFile(this, arrayOf(pathEffect), null, MediaScanListener())
            hideSaving()
            showAdsActivity()
        }
    }

    /**
     * Shows the held save interstitial on the main dispatcher. onNextAction opens SaveActivity
     * through intentLaunch, drops the used ad and loads a new one when inter_save is true.
     * pauseMedia runs right after showInterstitialAd returns, inside the same coroutine.
     */
    private fun showAdsActivity() {
        try {
            lifecycleScope.launch(Dispatchers.Main) {
                AdManager.getInstance().showInterstitialAd(
                    this@VoiceEffectActivity,
                    NativeAdManager.interSave,
                    object : AdEventListener() {
                        override fun onNextAction() {
                            super.onNextAction()
                            showActivity(SaveActivity::class.java, null, intentLaunch)
                            NativeAdManager.interSave = null
                            if (NativeAdManager.interSave == null) {
                                var showInterSave = false
                                try {
                                    showInterSave = if (Flags.isLoaded) {
                                        Flags.remoteConfig.getBoolean("inter_save")
                                    } else false
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (showInterSave) {
                                    AdManager.getInstance().loadInterstitialAd(
                                        this@VoiceEffectActivity,
                                        "YOUR_INTER_SAVE_AD_UNIT_ID",
                                        InterSaveCallback()
                                    )
                                }
                            }
                        }
                    },
                    false
                )
                pauseMedia()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes to Music/MyVoiceEffect, falling back to filesDir if resolving the public folder
     * throws. "Normal_rec" becomes "Normal_rec_Effect.wav".
     */
    private fun startMixerAudio(pathAudioEffect: String, name: String) {
        try {
            val path: String = try {
                val folder = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "MyVoiceEffect"
                )
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                folder.absolutePath
            } catch (e: Exception) {
                filesDir.absolutePath
            }
            outputPath = path + "/" + name + "_Effect.wav"
            Log.d("VoiceEffectActivity", "startMixerAudio: path -> $outputPath -------- volume -> $volumeBg")
            audioMixer = AudioMixer(outputPath)

            for (i in 0 until inputs.size) {
                // An input without a URI is mixed as blank audio.
                val source: AudioInput = if (inputs[i].uri != null) {
                    GeneralAudioInput(this@VoiceEffectActivity, inputs[i].uri)
                } else {
                    BlankAudioInput()
                }
                if (i == 1) {
                    // Only the background input gets volumeBg, clamped to 0..1, so 1.4 becomes 1
                    // and -0.2 becomes 0.
                    source.volume = max(0f, min(volumeBg, 1f))
                }
                audioMixer?.inputs?.add(source)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        audioMixer?.loopingEnabled = true
        // Parallel mixing plays the effect and the background at the same time rather than one
        // after the other.
        audioMixer?.mixingType = AudioMixer.MIXING_PARALLEL
        audioMixer?.processingListener = object : AudioMixer.ProcessingListener {
            override fun onProgress(progress: Double) {
                Log.d("VoiceEffectActivity", "Progress: $progress")
            }

            // On completion the output is scanned, the intermediate effect wav is deleted, and the
            // save flow continues to the interstitial.
            override fun onEnd() {
                MediaScannerConnection.scanFile(
                    this@VoiceEffectActivity,
                    arrayOf(outputPath), null,
                    MediaScanListener()
                )
                val f = File(pathAudioEffect)
                f.delete()
                hideSaving()
                showAdsActivity()
            }
        }
        try {
            audioMixer?.start()
            audioMixer?.processAsync()
        } catch (e: Exception) {
            // If starting fails, the mixer is flagged to stop, its processing thread is joined so
            // nothing is still writing, and only then is it released.
            e.printStackTrace()
            hideSaving()
            audioMixer?.let { mixer ->
                // Stop the mixing thread before releasing the mixer
                mixer.stopped = true
                val thread = mixer.processingThread
                if (thread != null) {
                    try {
                        thread.join()
                    } catch (ie: InterruptedException) {
                    }
                    mixer.processingThread = null
                }
                mixer.release()
            }
        }
    }

    /**
     * Audio is reset first so nothing keeps playing after leaving. From the record-and-change flow
     * it opens MainActivity and finishes. Otherwise it finishes through onFinish, with RESULT_OK
     * in both cases.
     */
    override fun onBackPressed() {
        resetAudio()
        val record = intent.getBooleanExtra("KEY_RECORD_AND_CHANGE", false)
        if (record) {
            showActivity(MainActivity::class.java, null, intentLaunch)
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        setResult(Activity.RESULT_OK)
        onFinish()
    }
}
