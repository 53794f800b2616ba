/*
 * Base listener that gives every ad event an empty default body, so a caller overrides only the
 * events it needs. The adapter classes in this package forward network-specific callbacks to these
 * methods.
 */
package ads;

import admodel.AdErrorInfo;
import admodel.AdRewardItem;
import admodel.InterstitialAdHolder;
import admodel.NativeAdHolder;

public class AdEventListener {
    public void onAdLoaded() { }
    public void onAdFailedToLoad(AdErrorInfo error) { }
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdFailedToShow(AdErrorInfo error) { }
    public void onAdLeftApplication() { }
    public void onAdImpression() { }

    public void onAdSplashReady() { }
    public void onInterstitialLoad(InterstitialAdHolder wrapper) { }
    public void onInterstitialShow() { }
    public void onNativeAdLoaded(NativeAdHolder result) { }

    // Reward ad
    public void onUserEarnedReward(AdRewardItem reward) { }

    // Continues the app flow once an ad has closed or failed
    public void onNextAction() {}
}
