// Stand-in for the ad wrapper library's AdMob manager (com.ads.control, not served; the app's code names it
// ads.admob.AdmobManager and admobads.AdmobManager). It goes through the AdMob stand-in, so nothing fills.
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import admobcallbacks.AdmobCallback;

/**
 * Loads and shows AdMob ads and keeps the splash interstitial's state: the splash load, a check
 * after 5 s that shows a ready ad, and a timeout after 25 s that moves on without one.
 */
public final class AdmobManager {
    private static AdmobManager instance;

    public InterstitialAd splashInterstitial;
    /**
     * Set when the 5 s check found no ad yet: the load then shows the ad as soon as it arrives.
     */
    public boolean pendingValidation;
    public boolean timeoutReached;
    public boolean splashShown;
    public boolean showLoadingSplash;
    public Handler timeoutHandler;
    public Runnable timeoutRunnable;

    public static synchronized AdmobManager getInstance() {
        if (instance == null) instance = new AdmobManager();
        return instance;
    }

    public static void loadInterstitial(Context context, String adUnitId, AdmobCallback callback, String trackingToken) {
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                callback.onInterstitialLoaded(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onAdLoadFailed(error);
            }
        });
    }

    public void loadNativeAd(Context context, String adUnitId, AdmobCallback callback, String trackingToken) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(callback::onNativeAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        callback.onAdLoadFailed(error);
                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdImpression() {
                        callback.onAdImpression();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial; once it closes or fails to show, the callback's next action runs.
     */
    public void showInterstitial(Activity activity, InterstitialAd interstitialAd, AdmobCallback callback) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
                callback.onNextAction();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdShowFailed(error);
                callback.onNextAction();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }
        });
        interstitialAd.show(activity);
    }

    /**
     * Shows the splash interstitial once; the timeout no longer runs after that.
     */
    public void showSplash(Activity activity, AdmobCallback callback) {
        if (timeoutHandler != null) timeoutHandler.removeCallbacks(timeoutRunnable);
        splashShown = true;
        showLoadingSplash = false;
        showInterstitial(activity, splashInterstitial, callback);
    }

    public static AdSize getAdSize(Context context, boolean collapsible, String style) {
        return AdSize.BANNER;
    }

    /**
     * A test unit id is in use: written to the log.
     */
    public static void notifyTestAdUnit(Context context, int adType, String adUnitId) {
        Log.w("ITGAdmob", "Test ad unit in use, type " + adType + ": " + adUnitId);
    }
}
