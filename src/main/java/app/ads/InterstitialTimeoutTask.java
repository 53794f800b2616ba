/*
 * Handles the splash interstitial timeout. It marks the manager as timed out, then shows the ad if
 * it loaded in time; otherwise it tells the callback to move on and clears the loading-splash
 * flag.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.max.MaxAdManager;
import maxcallbacks.MaxCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialTimeoutTask implements Runnable {
    public final MaxAdManager owner;
    public final Context context;
    public final MaxCallback callback;
    public final boolean showOnTimeout;

    public InterstitialTimeoutTask(MaxAdManager owner, Context context, MaxCallback callback) {
        this.owner = owner;
        this.showOnTimeout = true;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Log.e("AppLovin", "loadSplashInterstitialAds: on timeout");
        // This is set before the ready check, so the flag is raised whichever branch runs.
        owner.timeoutReached = true;
        MaxInterstitialAd ad = owner.interstitialAd;
        if (ad != null && ad.isReady()) {
            Log.i("AppLovin", "loadSplashInterstitialAds:show ad on timeout ");
            if (showOnTimeout) {
                owner.show((Activity) context, callback);
            } else {
                callback.onAdReady();
            }
        } else if (callback != null) {
            callback.onNextAction();
            owner.showLoadingSplash = false;
        }
    }
}
