/*
 * Home screen of the app: on start it loads the shared native ad, loads an interstitial when the
 * remote flag allows and none is cached, fills the banner and native slots, and may schedule a
 * consent prompt. Each of the four feature tiles stores a code in pendingFeature, checks the audio
 * and storage permissions, then either opens its screen or requests the permissions under code
 * 1111. onRequestPermissionsResult uses that code to open the chosen screen once every permission
 * is held. Only the first feature opened from this instance skips the interstitial. Every screen
 * launched through activityResultLauncher reloads the banner when it returns.
 */
package com.tools.magiceffects.voicechanger.ui.component.main

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityMainBinding
import app.di.SharedPrefs
import ads.AdEventListener
import ads.AdManager
import touch.TouchUpListener
import rate.RateDialog
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.my_file.MyFileActivity
import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileActivity
import com.tools.magiceffects.voicechanger.ui.component.record_and_change.RecordAndChangeActivity
import com.tools.magiceffects.voicechanger.ui.component.settings.SettingActivity
import com.tools.magiceffects.voicechanger.ui.component.text_to_audio.TextToAudioActivity
import pub.devrel.easypermissions.EasyPermissions
import ads.DefaultNativeAdListener
import ads.Flags
import ads.InterstitialLoadCallback
import ads.NativeAdListener
import ads.NativeAdManager
import ads.NativeRecordCallback
import android.app.Activity
import common.ConsentManager
import consent.ConsentCallback
import extensions.TouchCallback
import extensions.hide
import extensions.setOnClick
import extensions.show
import app.ui.BaseBindingActivity
import adconfig.AdSettings

/**
 * Also acts as its own native-ad listener: a successful load runs showNativeAd again, which
 * redraws the banner and the native slot, and a failed load hides frAds.
 */
class MainActivity() : BaseBindingActivity<ActivityMainBinding>(), NativeAdListener {
    /**
     * Feature chosen by the last tile touch: 1 Record and Change, 2 Text to Audio, 3 Open File, 4
     * My File, and -1 for none. It is set before the permission check so the permission result can
     * open the same screen after a grant. It is never reset, and any other value opens nothing.
     */
    var pendingFeature: Int = -1

    override fun initViews() {
        super.initViews()
        setCountOpen()
        AdManager.getInstance()
            .loadNativeAd(
                this,
                "YOUR_NATIVE_ALL_SCREENS_AD_UNIT_ID",
                R.layout.native_small_cta_bottom,
                DefaultNativeAdListener()
            )
        // Skips the request when NativeAdManager already holds an interstitial, so only one is
        // loaded at a time.
        if (NativeAdManager.interstitialAd == null) {
            var interFunctionEnabled: Boolean
            // The flag read falls back to false when Flags is not loaded yet or reading it throws,
            // and then no interstitial is requested.
            try {
                interFunctionEnabled = if (Flags.isLoaded) {
                    Flags.remoteConfig.getBoolean("inter_function")
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                interFunctionEnabled = false
            }
            if (interFunctionEnabled) {
                AdManager.getInstance()
                    .loadInterstitialAd(this, "YOUR_INTER_ALL_SCREENS_AD_UNIT_ID", InterstitialLoadCallback())
            }
        }
        // Loads the banner first, then shows or hides the native slot.
        showNativeAd()
        AdSettings.enabled = true
        // A prompt is only considered when neither stored answer from showConsentDialog exists
        // ("consent_app" for an agreement, "user_global" for consent not required) and the device
        // is online.
        if (!SharedPrefs.preferences.getBoolean("consent_app", false) && !SharedPrefs.preferences.getBoolean("user_global", false)
            && isNetworkAvailable
        ) {
            // Defaults to no prompt when the remote config is not loaded or the read throws.
            var showConsent = false
            try {
                if (Flags.isLoaded) {
                    showConsent = Flags.remoteConfig.getBoolean("on_show_dialog_consent")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (showConsent) {
                // Waits 5 * 1000 = 5000 ms. The no-argument Handler posts to the looper of the
                // calling thread, which is the main thread here.
                Handler().postDelayed({ showConsentDialog() }, 5 * 1000L)
            }
        }
    }

    /**
     * Asks for ad consent once Home is up; the answer is stored as the splash stores it.
     */
    fun showConsentDialog() {
        // The Activity returned by getConsentActivity hosts the request. Either stored flag stops
        // the check in initViews from prompting on later launches.
        ConsentManager.requestConsent(object : ConsentCallback {
            override fun getConsentActivity(): Activity = this@MainActivity

            override fun onConsentNotRequired() {
                SharedPrefs.preferences.edit().putBoolean("user_global", true).apply()
            }

            override fun onConsentSuccess(agreed: Boolean) {
                // A refusal stores nothing, so the prompt can be scheduled again on a later
                // launch.
                if (agreed) SharedPrefs.preferences.edit().putBoolean("consent_app", true).apply()
            }
        })
    }

    /**
     * Until "rated" is true in the "data" prefs, the stored "counts" value (1 when absent) decides
     * between a rate dialog and exiting. Values 1, 2, 3, 4, 6, 8 and 10 show the dialog and leave
     * counts unchanged here. Any other value is raised by one before the app closes. For example,
     * counts 5 is saved as 6 and the app exits, and a later back press that reads 6 shows the
     * dialog.
     */
    override fun onBackPressed() {
        if (!getSharedPreferences("data", MODE_PRIVATE).getBoolean("rated", false)) {
            val count: Int = getSharedPreferences("data", MODE_PRIVATE).getInt("counts", 1)
            if (count == 1 || count == 2 || count == 3 || count == 4 || count == 6 || count == 8 || count == 10) {
                RateDialog.show(this, true, true)
            } else {
                val pref: SharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
                val prefsEditor: SharedPreferences.Editor = pref.edit()
                prefsEditor.putInt("counts", pref.getInt("counts", 1) + 1)
                // commit() writes synchronously, so the new count is on disk before the activities
                // are finished.
                prefsEditor.commit()
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity. finish() then closes this one.
                finishAffinity()
                finish()
            }
        } else {
            // After the user has rated, back always exits without a dialog.
            finishAffinity()
            finish()
        }
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.ivSetting.setOnClick {
            // Settings opens without an interstitial and does not use firstNavigation. Because it
            // opens through activityResultLauncher, the banner reloads on return.
            showActivity(SettingActivity::class.java, null, activityResultLauncher)
        }
        TouchUpListener.setTouchListener(
            mBinding.lnRecordChange,
            object : TouchCallback() {
                // From API 33 (TIRAMISU) the required set is RECORD_AUDIO plus READ_MEDIA_AUDIO.
                // Below that it is RECORD_AUDIO plus READ_EXTERNAL_STORAGE and
                // WRITE_EXTERNAL_STORAGE. The array passed to requestPermissions is built the same
                // way, so the set checked and the set requested always match.
                override fun onTouch(v: View, motionEvent: MotionEvent) {
                    pendingFeature = 1
                    val perms =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) else arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    if (EasyPermissions.hasPermissions(
                            this@MainActivity, *perms
                        )
                    ) {
                        openRecordAndChange()
                    } else {
                        // All four tiles share request code 1111. pendingFeature is what tells the
                        // result handler which screen to open.
                        EasyPermissions.requestPermissions(
                            this@MainActivity,
                            getString(R.string.txt_request_permission),
                            1111,
                            *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ) else arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }
        )
        TouchUpListener.setTouchListener(
            mBinding.lnTextToAudio,
            object : TouchCallback() {
                override fun onTouch(v: View, motionEvent: MotionEvent) {
                    // Same permission flow as Record and Change, with pendingFeature 2 so a grant
                    // opens Text to Audio.
                    pendingFeature = 2
                    val perms =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) else arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    if (EasyPermissions.hasPermissions(
                            this@MainActivity, *perms
                        )
                    ) {
                        openTextToAudio()
                    } else {
                        EasyPermissions.requestPermissions(
                            this@MainActivity,
                            getString(R.string.txt_request_permission),
                            1111,
                            *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ) else arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }
        )
        TouchUpListener.setTouchListener(
            mBinding.lnOpenFile,
            object : TouchCallback() {
                override fun onTouch(v: View, motionEvent: MotionEvent) {
                    // Same flow with pendingFeature 3. Opening a file also requires RECORD_AUDIO,
                    // because the set is shared by all tiles.
                    pendingFeature = 3
                    val perms =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) else arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    if (EasyPermissions.hasPermissions(
                            this@MainActivity, *perms
                        )
                    ) {
                        openOpenFile()
                    } else {
                        EasyPermissions.requestPermissions(
                            this@MainActivity,
                            getString(R.string.txt_request_permission),
                            1111,
                            *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ) else arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }
        )
        TouchUpListener.setTouchListener(
            mBinding.lnMyFile,
            object : TouchCallback() {
                override fun onTouch(v: View, event: MotionEvent) {
                    // Same flow with pendingFeature 4 for My File, again with the shared
                    // permission set.
                    pendingFeature = 4
                    val perms =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) else arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    if (EasyPermissions.hasPermissions(this@MainActivity, *perms)) {
                        openMyFile()
                    } else {
                        EasyPermissions.requestPermissions(
                            this@MainActivity,
                            getString(R.string.txt_request_permission),
                            1111,
                            *if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_MEDIA_AUDIO
                            ) else arrayOf(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Inflates the banner container into frBanner and loads the home banner,
     * collapsible when the remote config enables it.
     */
    fun loadBannerAd() {
        // Cleared first because this runs on every showNativeAd call and on every return through
        // activityResultLauncher. Without clearing, banner containers would pile up in frBanner.
        mBinding.frBanner.removeAllViews()
        val adContainer: View =
            LayoutInflater.from(this).inflate(R.layout.layout_banner_control, mBinding.frBanner, false)
        mBinding.frBanner.addView(adContainer)

        // Stays non-collapsible when the remote config is not loaded or the read throws.
        var bannerIsCollapsible = false

        try {
            if (Flags.isLoaded) {
                bannerIsCollapsible = Flags.remoteConfig
                    .getBoolean("banner_home_collapsible")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NativeAdManager.loadBanner(
            this,
            "YOUR_BANNER_HOME_AD_UNIT_ID",
            mBinding.frBanner,
            bannerIsCollapsible
        )
    }

    /**
     * Reloads the banner, then shows the cached native ad in frAds when ads are
     * enabled, the device is online and a native ad is loaded; otherwise hides frAds.
     */
    fun showNativeAd() {
        loadBannerAd()
        // If ads are disabled, the device is offline or no native ad is cached, frAds is hidden
        // and nothing more happens. The banner has already been requested above in every case.
        if (!Flags.isAdsEnabled() || !isNetworkAvailable
            || NativeAdManager.nativeAd == null) {
            mBinding.frAds.hide()
            return
        }
        mBinding.frAds.show()
        // Binds the cached native ad into the layoutNativeAd root inside frAds.
        AdManager.getInstance().showNativeAd(
            this, NativeAdManager.nativeAd,
            mBinding.frAds,
            mBinding.layoutNativeAd.root
        )
    }

    /**
     * The first feature opened from this activity instance launches directly. Later openings go
     * through showInterstitialAd, and the screen starts only in onNextAction. The flag is shared
     * by all four open methods: opening Text to Audio first sends a later My File tap through the
     * interstitial.
     */
    fun openMyFile() {
        if (firstNavigation) {
            firstNavigation = false
            showActivity(MyFileActivity::class.java, null, activityResultLauncher)
        } else {
            AdManager.getInstance().showInterstitialAd(
                this, NativeAdManager.interstitialAd,
                object : AdEventListener() {
                    override fun onNextAction() {
                        super.onNextAction()
                        showActivity(MyFileActivity::class.java, null, activityResultLauncher)
                    }
                },
                true
            )
        }
    }

    /**
     * Same interstitial gating as openMyFile, launching OpenFileActivity.
     */
    fun openOpenFile() {
        if (firstNavigation) {
            firstNavigation = false
            showActivity(OpenFileActivity::class.java, null, activityResultLauncher)
        } else {
            AdManager.getInstance().showInterstitialAd(
                this, NativeAdManager.interstitialAd,
                object : AdEventListener() {
                    override fun onNextAction() {
                        super.onNextAction()
                        showActivity(OpenFileActivity::class.java, null, activityResultLauncher)
                    }
                },
                true
            )
        }
    }

    /**
     * True until any of the four features is opened. It lives per instance, so a recreated
     * activity starts over with a free first navigation.
     */
    var firstNavigation = true

    /**
     * Same gating as the other open methods, with an extra native-ad load for the record screen.
     * The direct path loads it only when Flags.isShowNativeRecord() is true. The interstitial path
     * calls NativeAdManager.loadNativeRecord instead. In both paths the load starts right after
     * the screen is launched.
     */
    fun openRecordAndChange() {
        if (firstNavigation) {
            firstNavigation = false
            showActivity(RecordAndChangeActivity::class.java, null, activityResultLauncher)
            if (Flags.isShowNativeRecord()) {
                AdManager.getInstance()
                    .loadNativeAd(
                        this,
                        "YOUR_NATIVE_RECORD_AD_UNIT_ID",
                        R.layout.layout_native_record,
                        NativeRecordCallback()
                    )
            }
        } else {
            AdManager.getInstance().showInterstitialAd(
                this, NativeAdManager.interstitialAd,
                object : AdEventListener() {
                    override fun onNextAction() {
                        super.onNextAction()
                        showActivity(RecordAndChangeActivity::class.java, null, activityResultLauncher)
                        NativeAdManager.loadNativeRecord(this@MainActivity)
                    }
                },
                true
            )
        }
    }

    /**
     * Same interstitial gating as openMyFile, launching TextToAudioActivity.
     */
    fun openTextToAudio() {
        if (firstNavigation) {
            firstNavigation = false
            showActivity(TextToAudioActivity::class.java, null, activityResultLauncher)
        } else {
            AdManager.getInstance().showInterstitialAd(
                this, NativeAdManager.interstitialAd,
                object : AdEventListener() {
                    override fun onNextAction() {
                        super.onNextAction()
                        showActivity(TextToAudioActivity::class.java, null, activityResultLauncher)
                    }
                },
                true
            )
        }
    }

    /**
     * Registered in a property initializer, so it runs at construction, before the activity
     * reaches STARTED, as the Activity Result API requires. The result code and data are ignored:
     * every return just reloads the banner.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            loadBannerAd()
        }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_main
    }

    /**
     * Hides only the native slot. The banner in frBanner stays as it is.
     */
    override fun onLoadNativeFail() {
        mBinding.frAds.hide()
    }

    /**
     * Runs the full showNativeAd, which also reloads the banner.
     */
    override fun onLoadNativeSuccess() {
        showNativeAd()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code only reach the superclass.
        if (requestCode == 1111) {
            // Every permission in the set is checked again instead of reading grantResults. A
            // feature therefore opens only when all of them are held, including any granted
            // earlier.
            val perms =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_AUDIO
                ) else arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            if (EasyPermissions.hasPermissions(this@MainActivity, *perms)) {
                // -1 or any unknown value falls through the when and opens nothing.
                when (pendingFeature) {
                    1 -> {
                        openRecordAndChange()
                    }

                    2 -> {
                        openTextToAudio()
                    }

                    3 -> {
                        openOpenFile()
                    }

                    4 -> {
                        openMyFile()
                    }
                }
            } else {
                // When any permission is still missing, the denial is handed to EasyPermissions
                // and no feature opens.
                EasyPermissions.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults,
                    this@MainActivity
                )
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
