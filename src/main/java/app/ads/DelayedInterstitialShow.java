/*
 * Runs a delayed check on the manager's interstitial. If the ad has loaded, it is shown on the
 * stored context through the callback; if not, the manager is flagged so the result is validated
 * later.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.max.MaxAdManager;
import maxcallbacks.MaxCallback;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class DelayedInterstitialShow implements Runnable {
    public final MaxAdManager owner;
    public final Context context;
    public final MaxCallback callback;
    public final boolean showOnReady;

    public DelayedInterstitialShow(MaxAdManager owner, Context context, MaxCallback callback) {
        this.owner = owner;
        this.showOnReady = true;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MaxInterstitialAd ad = owner.interstitialAd;
        // A null ad is treated like one still loading, so both cases set pendingValidation.
        if (ad != null && ad.isReady()) {
            Log.i("AppLovin", "loadSplashInterstitialAds:show ad on delay ");
            if (showOnReady) {
                // The context is cast to Activity, so this task must be created with an Activity.
                owner.show((Activity) context, callback);
            } else {
                callback.onAdReady();
            }
        } else {
            Log.i("AppLovin", "loadSplashInterstitialAds: delay validate");
            owner.pendingValidation = true;
        }
    }
}
