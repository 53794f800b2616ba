/*
 * Runs the launch screen. It starts the ads SDK and a remote-config fetch, and asks for ad consent
 * when no answer is stored and the device is online. It then runs one countdown that preloads
 * native ads and either begins a splash interstitial or opens LanguageActivity directly. The
 * consent callbacks and the fallback in initViews all call startTimer, whose timerStarted guard
 * starts the countdown once. onRemoteConfigLoaded sets splashAdReady, which lets the timer load
 * ads early and lets onResume reschedule the splash show when the activity returns to the front.
 */
package com.tools.magiceffects.voicechanger.ui.component.splash

import ads.Flags
import ads.NativeAdManager
import ads.DefaultNativeAdListener
import ads.NativeLanguageAltCallback
import ads.NativeLanguageCallback
import ads.NativeOnboardingCallback
import ads.RemoteConfigSettingsInit
import ads.admob.AdmobManager
import admobads.AdmobShowSplashRunnable
import admobads.AdmobSplashCheckRunnable
import admobads.AdmobSplashLoadCallback
import admobads.AdmobSplashTimeoutRunnable
import ads.AdManager
import ads.AdEventListener
import ads.AdmobSplashCallback
import ads.AdmobSplashListener
import ads.AdCallbackAdapter
import ads.MaxSplashCallback
import adtracking.AdLogger
import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.language.LanguageActivity
import common.ConsentManager
import consent.ConsentCallback
import app.binding.BaseSplashBinding
import java.util.Calendar
import launch.AdsInitListener
import app.ui.BaseBindingActivity
import launch.SplashAdCallback
import logging.Logger
import ads.max.MaxAdManager
import app.ads.ShowSplashOnFailTask
import maxads.AppLovinSplashAdListener
import app.ads.DelayedInterstitialShow
import app.ads.InterstitialTimeoutTask
import remoteconfig.RemoteConfigCompleteListener
import app.di.SharedPrefs

/**
 * Registered as Flags.listener and passed to ConsentManager as the ConsentCallback, so
 * remote-config and consent outcomes arrive through the overrides below.
 */
class SplashActivity : BaseBindingActivity<BaseSplashBinding>(), Flags.RemoteConfigListener, ConsentCallback {
    override fun getLayoutActivity() = R.layout.activity_splash
    override fun initViews() {
        MobileAds.initialize(this, AdsInitListener())
        Glide.with(this)
            .load(R.drawable.icon_app)
            .into(mBinding.splash)

        // Set before the fetch starts, so Flags has this activity to notify when the config
        // outcome comes in.
        Flags.listener = this
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        Flags.remoteConfig = remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsInit.INSTANCE))
        // Defaults are applied before fetchAndActivate, so flag reads return these values when the
        // fetch fails or has not finished.
        remoteConfig.setDefaultsAsync(Flags.defaults)
        remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigCompleteListener())

        // Consent is requested only when neither stored flag is set and the device is online. The
        // early return leaves starting the timer to the consent callbacks. When offline or already
        // answered, the countdown starts at once.
        if (!SharedPrefs.preferences.getBoolean("consent_app", false) && !SharedPrefs.preferences.getBoolean("user_global", false)) {
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            val isConnected = networkInfo != null && networkInfo.isConnected
            if (isConnected) {
                Analytics.getInstance().logEvent(null, "load_consent_1")
                ConsentManager.requestConsent(this)
                return
            }
        }
        startTimer()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes the activities below this one in the same task.
        finishAffinity()
    }

    override fun onDestroy() {
        // A splash left before the timer ends opens nothing later.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onConsentNotRequired() {
        Analytics.getInstance().logEvent(null, "not_using_display_consent_1")
        // Storing user_global makes later launches skip the consent request.
        SharedPrefs.preferences.edit().putBoolean("user_global", true).commit()
        personalizedAds = true
        startTimer()
    }

    override fun getConsentActivity(): Activity = this
    override fun onRequestShowDialog() {
        Analytics.getInstance().logEvent(null, "display_consent_1")
        Logger.debug("onRequestShowDialog:")
    }

    /**
     * True by default; each consent callback overwrites it from the answer or error.
     */
    private var personalizedAds = true
    override fun onConsentError(formError: FormError) {
        personalizedAds = true
        Analytics.getInstance().logEvent(null, "consent_error_1")
        startTimer()
    }

    override fun onConsentStatus(status: Int) {
        // Status 2 turns personalization off and any other value leaves it on. This callback does
        // not start the timer.
        personalizedAds = status != 2
        Logger.debug("onConsentStatus: $status canPersonalized $personalizedAds")
    }

    override fun onConsentSuccess(agreed: Boolean) {
        personalizedAds = agreed
        // Agreement stores consent_app so later launches skip the request. Refusal stores nothing
        // and resets the consent information, so the next online launch asks again.
        if (agreed) {
            Analytics.getInstance().logEvent(null, "agree_consent_1")
            SharedPrefs.preferences.edit().putBoolean("consent_app", true).commit()
        } else {
            ConsentManager.consentInformation?.reset()
            Analytics.getInstance().logEvent(null, "refuse_consent_1")
        }
        startTimer()
        Logger.debug("onConsentSuccess: $personalizedAds")
    }

    override fun onRemoteConfigFailed() {
    }

    override fun onRemoteConfigTimeout() {
    }

    /**
     * Becomes true once remote config has loaded. It gates both the early ad load in startTimer
     * and the rescheduled splash show in onResume.
     */
    var splashAdReady = false
    override fun onResume() {
        super.onResume()
        // Acts only after config arrived and the countdown began. Each resume posts a new show
        // attempt 1000 ms later, and its onNextAction opens the language screen.
        if (splashAdReady && timerStarted) {
            val adController = AdManager.getInstance()
            val listener = object : AdEventListener() {
                override fun onNextAction() {
                    super.onNextAction()
                    openLanguage()
                }
            }
            // 0: AdMob, 1: AppLovin MAX
            val provider = adController.config.mediationProvider
            // Only providers 0 and 1 are handled here.
            if (provider != 0) {
                if (provider == 1) {
                    val callback = AdCallbackAdapter(listener)
                    // For MAX, the attempt is posted only when an interstitial exists and no
                    // splash loading is flagged on the manager.
                    if (MaxAdManager.getInstance().interstitialAd != null && !MaxAdManager.getInstance().showLoadingSplash) {
                        Handler(mainLooper).postDelayed(ShowSplashOnFailTask(this, callback), 1000L)
                    }
                }
            } else {
                val admobManager = AdmobManager.getInstance()
                val callback = AdmobSplashListener(listener)
                val token = adController.config.trackingToken
                Handler(mainLooper).postDelayed(AdmobShowSplashRunnable(admobManager, this, callback, token), 1000L)
            }
        }
    }

    override fun onRemoteConfigLoaded() {
        splashAdReady = true
    }

    private var timerStarted = false
    private var timer: CountDownTimer? = null
    private fun startTimer() {
        // Consent error, success, not-required and the initViews fallback can each reach here, so
        // the guard keeps the countdown, and the ad loading it triggers, to one run.
        if (timerStarted) return
        timerStarted = true
        // Ticks every 100 ms for 6500 ms. Once config is ready and under 5000 ms remain (at least
        // 1500 ms elapsed), ads load on that tick and cancel stops the countdown, so onFinish does
        // not load them again. Example: config arriving at 800 ms loads on the first tick after
        // 1500 ms; config at 3000 ms loads on the tick that follows.
        timer = object : CountDownTimer(6500, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (splashAdReady && millisUntilFinished < 5000) {
                    loadAds(this@SplashActivity)
                    cancel()
                }
            }

            override fun onFinish() {
                // When config never arrives, or arrives after the last tick, ads still load once
                // at 6500 ms.
                loadAds(this@SplashActivity)
            }
        }.start()
    }

    /**
     * Each native slot is requested only while its NativeAdManager holder is still null, so filled
     * slots are not loaded again. countOpen picks between a slot's first and second unit. Then the
     * splash interstitial begins, or, when its flag is off, the language screen opens at once.
     */
    private fun loadAds(activity: SplashActivity) {
        val countOpen = activity.getCountOpen()
        if (NativeAdManager.nativeLanguage == null) {
            if (Flags.isNativeLanguageEnabled() && !countOpen) {
                AdManager.getInstance().loadNativeAd(
                    activity,
                    "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID",
                    R.layout.layout_native_language,
                    NativeLanguageCallback()
                )
            }
            // An exception while reading the flag counts as disabled, as does config that has not
            // loaded yet. The two reads below use the same fallback.
            val nativeLanguage2Enabled = try {
                Flags.isLoaded && Flags.remoteConfig.getBoolean("native_language_2")
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (nativeLanguage2Enabled && countOpen) {
                AdManager.getInstance().loadNativeAd(
                    activity,
                    "YOUR_NATIVE_LANGUAGE_2_AD_UNIT_ID",
                    R.layout.layout_native_language,
                    NativeLanguageCallback()
                )
            }
        }

        // This slot has no flag check: it loads whenever empty, and countOpen only picks which
        // unit.
        if (NativeAdManager.nativeLanguageSelected == null) {
            AdManager.getInstance().loadNativeAd(
                activity,
                if (countOpen) "YOUR_NATIVE_LANGUAGE_ALT_REOPEN_AD_UNIT_ID"
                else "YOUR_NATIVE_LANGUAGE_ALT_AD_UNIT_ID",
                R.layout.layout_native_language,
                NativeLanguageAltCallback()
            )
        }

        if (NativeAdManager.nativeOnboarding == null) {
            if (Flags.showNativeOnboarding() && !countOpen) {
                AdManager.getInstance().loadNativeAd(
                    activity,
                    "YOUR_NATIVE_ONBOARDING_AD_UNIT_ID",
                    R.layout.layout_native_onboarding_big,
                    NativeOnboardingCallback()
                )
            }
            val nativeOnboarding2Enabled = try {
                Flags.isLoaded && Flags.remoteConfig.getBoolean("native_on_boarding_2")
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            if (nativeOnboarding2Enabled && countOpen) {
                AdManager.getInstance().loadNativeAd(
                    activity,
                    "YOUR_NATIVE_ONBOARDING_2_AD_UNIT_ID",
                    R.layout.layout_native_onboarding_big,
                    NativeOnboardingCallback()
                )
            }
        }
        if (Flags.showNativeSmallCta()) {
            AdManager.getInstance().loadNativeAd(
                activity,
                "YOUR_NATIVE_SMALL_CTA_AD_UNIT_ID",
                R.layout.native_small_cta_bottom,
                DefaultNativeAdListener()
            )
        }
        val interSplashEnabled = try {
            Flags.isLoaded && Flags.remoteConfig.getBoolean("inter_splash_image")
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (interSplashEnabled) {
            val adController = AdManager.getInstance()
            val adsCallback = SplashAdCallback(activity)
            // 0: AdMob, 1: AppLovin MAX
            val provider = adController.config.mediationProvider
            if (provider != 0) {
                if (provider == 1) {
                    val appLovinManager = MaxAdManager.getInstance()
                    val callback = MaxSplashCallback(adsCallback)
                    // The manager's state is reset before a new attempt. The show task runs after
                    // 5000 ms and the timeout task after 25000 ms. The timeout handler and
                    // runnable are kept on the manager next to the ad.
                    appLovinManager.timeoutReached = false
                    appLovinManager.splashShown = false
                    Log.i(
                        "AppLovin",
                        "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis
                                + " ShowLoadingSplash:" + appLovinManager.showLoadingSplash
                    )
                    AdLogger.getInstance()
                    appLovinManager.interstitialAd =
                        appLovinManager.createInterstitial(activity, "YOUR_INTER_SPLASH_AD_UNIT_ID")
                    Handler().postDelayed(DelayedInterstitialShow(appLovinManager, activity, callback), 5000L)
                    val timeoutHandler = Handler()
                    appLovinManager.timeoutHandler = timeoutHandler
                    val timeoutRunnable = InterstitialTimeoutTask(appLovinManager, activity, callback)
                    appLovinManager.timeoutRunnable = timeoutRunnable
                    timeoutHandler.postDelayed(timeoutRunnable, 25000L)
                    appLovinManager.showLoadingSplash = true
                    // The listener gets the manager, activity and callback, so load events can
                    // drive the same show-or-continue flow as the timed tasks.
                    appLovinManager.interstitialAd.setListener(
                        AppLovinSplashAdListener(appLovinManager, activity, callback)
                    )
                }
            } else {
                val admobManager = AdmobManager.getInstance()
                val callback = AdmobSplashCallback(adsCallback)
                val token = adController.config.trackingToken
                // Same reset and 5000 ms / 25000 ms scheduling as the MAX branch, with the
                // tracking token passed to every task and to the load call.
                admobManager.timeoutReached = false
                admobManager.splashShown = false
                Log.i(
                    "ITGAdmob",
                    "loadSplashInterstitialAds  start time loading:" + Calendar.getInstance().timeInMillis
                            + "    ShowLoadingSplash:" + admobManager.showLoadingSplash
                )
                AdLogger.getInstance()
                Handler().postDelayed(AdmobSplashCheckRunnable(admobManager, activity, callback, token), 5000L)
                val timeoutHandler = Handler()
                admobManager.timeoutHandler = timeoutHandler
                val timeoutRunnable = AdmobSplashTimeoutRunnable(admobManager, activity, callback, token)
                admobManager.timeoutRunnable = timeoutRunnable
                timeoutHandler.postDelayed(timeoutRunnable, 25000L)
                admobManager.showLoadingSplash = true
                // The load starts after both timers are posted, so the check and timeout are
                // measured from the start of the request.
                AdmobManager.loadInterstitial(
                    activity,
                    "YOUR_INTER_SPLASH_AD_UNIT_ID",
                    AdmobSplashLoadCallback(admobManager, activity, callback, token),
                    token
                )
            }
        } else {
            // With the interstitial flag off, no ad is shown before the language screen.
            activity.openLanguage()
        }
    }

    fun openLanguage() {
        val intent = Intent(this, LanguageActivity::class.java)
        // The extra carries this class's simple name under key_tracking_screen_from for the next
        // screen to read. finish removes the splash from the back stack.
        intent.putExtra("key_tracking_screen_from", javaClass.simpleName)
        startActivity(intent)
        finish()
    }
}
