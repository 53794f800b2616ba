/*
 * A singleton facade that routes ad work by config.mediationProvider: 0 goes to AdmobManager and 1
 * to MaxAdManager. Each network gets callbacks that wrap the caller's AdEventListener. An
 * interstitial load creates an InterstitialAdHolder for those callbacks, and showInterstitialAd
 * later uses whichever ad the holder carries. Showing a native ad swaps the frame's placeholder
 * for the ad view.
 */
package ads

import adconfig.AdsConfig
import admodel.InterstitialAdHolder
import admodel.NativeAdHolder
import ads.admob.AdmobManager
import ads.max.MaxAdManager
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The app's ad facade: loads native and interstitial ads through the network config names, shows
 * a loaded native in a frame and runs an interstitial before the caller's next action.
 */
class AdManager {
    val config = AdsConfig()

    fun loadNativeAd(activity: Activity, adUnitId: String, layoutId: Int, listener: AdEventListener) {
        // Any other provider value matches no branch, so nothing loads and the listener is never
        // called.
        when (config.mediationProvider) {
            0 -> AdmobManager.getInstance()
                .loadNativeAd(activity, adUnitId, NativeLoadCallback(listener, layoutId), config.trackingToken)
            1 -> MaxAdManager.getInstance()
                .loadNativeAd(activity, adUnitId, layoutId, MaxNativeLoadCallback(listener, layoutId))
        }
    }

    fun loadInterstitialAd(activity: Activity, adUnitId: String, listener: AdEventListener) {
        // A new holder is made for each call and given to the load callbacks; the caller only
        // reaches it through the listener.
        val holder = InterstitialAdHolder()
        when (config.mediationProvider) {
            0 -> AdmobManager.loadInterstitial(
                activity, adUnitId, AdmobInterstitialCallback(holder, listener), config.trackingToken
            )
            1 -> {
                val maxInterstitialAd = MaxAdManager.getInstance().createInterstitial(activity, adUnitId)
                maxInterstitialAd.setListener(MaxInterstitialListener(holder, maxInterstitialAd, listener))
            }
        }
    }

    /**
     * Puts the ad's view in frame in place of the shimmer placeholder.
     */
    fun showNativeAd(activity: Activity, holder: NativeAdHolder?, frame: FrameLayout, shimmer: View) {
        if (holder == null) return
        // A MAX view is used as it is. Otherwise a new view is inflated from layoutId, using frame
        // for layout params without attaching to it.
        val adView = holder.maxNativeAdView ?: LayoutInflater.from(activity).inflate(holder.layoutId, frame, false)
        // Cleared first, so repeated calls replace the ad instead of stacking views.
        frame.removeAllViews()
        frame.addView(adView)
        shimmer.visibility = View.GONE
    }

    /**
     * Without a loaded interstitial the listener's next action runs at once. With reload, a MAX
     * interstitial loads again once it has closed.
     */
    fun showInterstitialAd(activity: Activity, holder: InterstitialAdHolder?, listener: AdEventListener, reload: Boolean) {
        val interstitialAd = holder?.interstitialAd
        val maxInterstitialAd = holder?.maxInterstitialAd
        // AdMob wins when both fields are set. A MAX ad is shown only when isReady is true.
        if (interstitialAd != null) {
            AdmobManager.getInstance().showInterstitial(activity, interstitialAd, AdmobSplashListener(listener))
        } else if (maxInterstitialAd != null && maxInterstitialAd.isReady) {
            MaxAdManager.getInstance()
                .showInterstitial(activity, maxInterstitialAd, InterstitialShowCallback(listener, reload, holder))
        } else {
            listener.onNextAction()
        }
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
