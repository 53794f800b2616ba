// Stand-in for the ad wrapper library's AppLovin MAX manager (com.ads.control, not served; the app's code names it
// ads.max.MaxAdManager, maxads.AppLovinManager and app.ads.SplashInterstitialManager). It goes through the MAX
// stand-in, so nothing fills.
package ads.max;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdError;

import admobcallbacks.AdmobCallback;
import maxcallbacks.MaxCallback;

/**
 * Loads and shows AppLovin MAX ads and keeps the splash interstitial's state: the splash load, a
 * check after 5 s that shows a ready ad, and a timeout after 25 s that moves on without one.
 */
public final class MaxAdManager {
    private static MaxAdManager instance;

    public MaxInterstitialAd interstitialAd;
    /**
     * Set when the 5 s check found no ad yet: the load then shows the ad as soon as it arrives.
     */
    public boolean pendingValidation;
    public boolean timeoutReached;
    public boolean splashShown;
    public boolean showLoadingSplash;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    public static synchronized MaxAdManager getInstance() {
        if (instance == null) instance = new MaxAdManager();
        return instance;
    }

    /**
     * Starts loading an interstitial; the caller sets its listener.
     */
    public MaxInterstitialAd createInterstitial(Activity activity, String adUnitId) {
        MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adUnitId, activity);
        maxInterstitialAd.loadAd();
        return maxInterstitialAd;
    }

    public void loadNativeAd(Context context, String adUnitId, int layoutId, MaxCallback callback) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, context);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                callback.onNativeAdLoaded(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                callback.onAdLoadFailed(error);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                callback.onAdClicked();
            }
        });
        loader.loadAd();
    }

    /**
     * Shows the splash interstitial once; the timeout no longer runs after that.
     */
    public void show(Activity activity, MaxCallback callback) {
        if (timeoutHandler != null) timeoutHandler.removeCallbacks(timeoutRunnable);
        splashShown = true;
        showLoadingSplash = false;
        interstitialAd.setListener(new MaxAdListener() {
            @Override public void onAdLoaded(MaxAd ad) { }
            @Override public void onAdDisplayed(MaxAd ad) { }
            @Override public void onAdLoadFailed(String adUnitId, MaxError error) { }

            @Override
            public void onAdHidden(MaxAd ad) {
                callback.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                callback.onAdClicked();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                callback.onAdShowFailed(error);
            }
        });
        interstitialAd.showAd();
    }

    public void showInterstitial(Activity activity, MaxInterstitialAd maxInterstitialAd, AdmobCallback callback) {
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override public void onAdLoaded(MaxAd ad) { }
            @Override public void onAdDisplayed(MaxAd ad) { }
            @Override public void onAdLoadFailed(String adUnitId, MaxError error) { }

            @Override
            public void onAdHidden(MaxAd ad) {
                callback.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                callback.onAdClicked();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                callback.onAdShowFailed(new AdError(error.getCode(), error.getMessage(), "applovin"));
            }
        });
        maxInterstitialAd.showAd();
    }
}
