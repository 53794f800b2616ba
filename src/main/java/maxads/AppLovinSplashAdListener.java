/*
 * Listener for one MAX interstitial load; its two load results read and change the owning
 * MaxAdManager's shared flags, timeout handler and runnable, while display, hide, click and
 * display-failure events do nothing.
 */
package maxads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import ads.max.MaxAdManager;
import maxcallbacks.MaxCallback;

/**
 * Ends the MAX splash interstitial load: a loaded ad is shown at once if the 5 s check has
 * already passed; a failure before the timeout moves the flow on.
 */
public final class AppLovinSplashAdListener implements MaxAdListener {
    public final MaxAdManager owner;
    public final Activity activity;
    public final MaxCallback callback;

    public AppLovinSplashAdListener(MaxAdManager owner, Activity activity, MaxCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Both conditions must hold; if validation is not pending or the timeout has already
        // fired, a loaded ad is not shown from here.
        if (owner.pendingValidation && !owner.timeoutReached) {
            owner.show(activity, callback);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (owner.timeoutReached) return;
        // Cancelling the timeout first keeps it from also firing for a load that has already
        // failed.
        owner.timeoutHandler.removeCallbacks(owner.timeoutRunnable);
        owner.showLoadingSplash = false;
        // The error is reported before onNextAction moves the flow on.
        callback.onAdLoadFailed(error);
        callback.onNextAction();
    }

    @Override public void onAdDisplayed(MaxAd ad) { }
    @Override public void onAdHidden(MaxAd ad) { }
    @Override public void onAdClicked(MaxAd ad) { }
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) { }
}
