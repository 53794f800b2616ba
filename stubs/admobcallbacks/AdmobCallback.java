// Stand-in for the ad wrapper library's AdMob callback base class (com.ads.control, not served). Every event is a
// no-op for subclasses to override.
package admobcallbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdmobCallback {
    public void onAdLoaded() { }
    public void onAdLoadFailed(LoadAdError error) { }
    public void onAdShowFailed(AdError error) { }
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdImpression() { }
    public void onAdSplashReady() { }
    public void onInterstitialLoaded(InterstitialAd interstitialAd) { }
    public void onNativeAdLoaded(NativeAd nativeAd) { }
    public void onNextAction() { }
}
