/*
 * Each subclass ties one NativeAdManager slot to NativeSlotCallback's store lambda. The loaded ad
 * lands in that slot, and the shared nativeAdListener hears whether the load succeeded or failed.
 * The two interstitial callbacks only store their result.
 */
package ads

import admodel.AdErrorInfo
import admodel.InterstitialAdHolder
import admodel.NativeAdHolder

/**
 * Stores a loaded native ad in its NativeAdManager slot and tells the screen listening for native
 * ads how the load ended.
 */
open class NativeSlotCallback(private val store: (NativeAdHolder) -> Unit) : AdEventListener() {
    override fun onNativeAdLoaded(result: NativeAdHolder) {
        // The ad is stored before notifying, so the listener can read the slot right away.
        store(result)
        NativeAdManager.nativeAdListener?.onLoadNativeSuccess()
    }

    /**
     * A failed load leaves the slot's earlier holder in place.
     */
    override fun onAdFailedToLoad(error: AdErrorInfo?) {
        NativeAdManager.nativeAdListener?.onLoadNativeFail()
    }
}

class NativeLanguageCallback : NativeSlotCallback({ NativeAdManager.nativeLanguage = it })

class NativeLanguageAltCallback : NativeSlotCallback({ NativeAdManager.nativeLanguageSelected = it })

class NativeOnboardingCallback : NativeSlotCallback({ NativeAdManager.nativeOnboarding = it })

class DefaultNativeAdListener : NativeSlotCallback({ NativeAdManager.nativeAd = it })

/**
 * Stores into nativeVoiceEffect, the slot that loadNativeRecord fills.
 */
class NativeRecordCallback : NativeSlotCallback({ NativeAdManager.nativeVoiceEffect = it })

class InterstitialLoadCallback : AdEventListener() {
    override fun onInterstitialLoad(wrapper: InterstitialAdHolder) {
        NativeAdManager.interstitialAd = wrapper
    }
}

class InterSaveCallback : AdEventListener() {
    override fun onInterstitialLoad(wrapper: InterstitialAdHolder) {
        NativeAdManager.interSave = wrapper
    }
}
