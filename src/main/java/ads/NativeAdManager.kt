/*
 * Process-wide store of loaded ads, plus banner loading. The NativeAdCallbacks classes write the
 * native and interstitial slots, screens read them, and nativeAdListener is whichever screen
 * registered last. Banner loads put a new AdView, sized by AdmobManager, inside a shimmer frame.
 * loadNativeRecord fills nativeVoiceEffect through AdManager when its remote flag is on.
 */
package ads

import admodel.InterstitialAdHolder
import admodel.NativeAdHolder
import ads.admob.AdmobBannerListener
import ads.admob.AdmobManager
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.tools.magiceffects.voicechanger.R

/**
 * The loaded ads, one slot per placement, kept from the load (often on an earlier screen) until a
 * screen shows them, and the screen to tell when a native load ends.
 */
object NativeAdManager {
    @JvmField
    var nativeAdListener: NativeAdListener? = null

    @JvmField
    var nativeLanguage: NativeAdHolder? = null

    /**
     * Shown on the language screen once a language is picked.
     */
    @JvmField
    var nativeLanguageSelected: NativeAdHolder? = null

    @JvmField
    var nativeOnboarding: NativeAdHolder? = null

    /**
     * The small native shown on Home and the record screen.
     */
    @JvmField
    var nativeAd: NativeAdHolder? = null

    @JvmField
    var nativeVoiceEffect: NativeAdHolder? = null

    @JvmField
    var openFileNativeAd: NativeAdHolder? = null

    /**
     * Shown between Home's features.
     */
    @JvmField
    var interstitialAd: InterstitialAdHolder? = null

    /**
     * Shown after saving an effect.
     */
    @JvmField
    var interSave: InterstitialAdHolder? = null

    /**
     * Loads a banner into the layout_banner_control views inside frame: the shimmer runs until the
     * load ends; on failure the container is hidden. A collapsible banner is asked for through the
     * request's "collapsible" extra.
     */
    fun loadBanner(activity: Activity, adUnitId: String, frame: FrameLayout, collapsible: Boolean) {
        // frame must contain both views; otherwise these non-null Kotlin declarations throw when
        // findViewById returns null.
        val containerView: FrameLayout = frame.findViewById(R.id.banner_container)
        val shimmerContainer: ShimmerFrameLayout = frame.findViewById(R.id.shimmer_container_banner)
        shimmerContainer.visibility = View.VISIBLE
        shimmerContainer.startShimmer()
        // Each call appends a new AdView to the container; earlier ones are not removed.
        val adView = AdView(activity)
        adView.adUnitId = adUnitId
        adView.setAdSize(AdmobManager.getAdSize(activity, false, "BANNER_INLINE_LARGE_STYLE"))
        containerView.addView(adView)
        // The listener is attached before loadAd runs, so the outcome of the load always reaches
        // it.
        adView.adListener = AdmobBannerListener(
            AdmobManager.getInstance(),
            shimmerContainer,
            containerView,
            adView,
            AdManager.getInstance().config.trackingToken
        )
        val request = AdRequest.Builder()
        // With collapsible true, the request carries collapsible set to bottom in the AdMob
        // adapter's extras. Otherwise it is a plain request.
        if (collapsible) {
            request.addNetworkExtrasBundle(AdMobAdapter::class.java, bundleOf("collapsible" to "bottom"))
        }
        adView.loadAd(request.build())
    }

    /**
     * Loads the voice effect screen's native while the record screen opens, when its flag is on.
     */
    fun loadNativeRecord(activity: Activity) {
        // Before remote config has loaded, Flags reports false, so nothing loads.
        if (Flags.isShowNativeRecord()) {
            AdManager.getInstance().loadNativeAd(
                activity,
                "YOUR_NATIVE_RECORD_AD_UNIT_ID",
                R.layout.layout_native_record,
                NativeRecordCallback()
            )
        }
    }
}
