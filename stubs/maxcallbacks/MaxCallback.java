// Stand-in for the ad wrapper library's AppLovin MAX callback base class (com.ads.control, not served). Every event is
// a no-op for subclasses to override.
package maxcallbacks;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public class MaxCallback {
    public void load() { }
    public void onAdLoaded() { }
    public void onAdLoadFailed(MaxError error) { }
    public void onAdShowFailed(MaxError error) { }
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdReady() { }
    public void onAdSplashReady() { }
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView) { }
    public void onNextAction() { }
}
