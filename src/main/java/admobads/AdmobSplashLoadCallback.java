/*
 * Load listener for the splash interstitial, working with the check and timeout runnables through
 * shared AdmobManager fields. A loaded ad is always stored, but this class shows it only when the
 * check has already found nothing and the timeout has not fired.
 */
package admobads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import admobcallbacks.AdmobCallback;
import ads.admob.AdmobManager;

/**
 * Ends the splash interstitial load: a loaded ad is kept and shown at once if the 5 s check has
 * already passed; a failure before the timeout moves the flow on.
 */
public final class AdmobSplashLoadCallback extends AdmobCallback {
    public final AdmobManager owner;
    public final Activity activity;
    public final AdmobCallback callback;
    public final String trackingToken;

    public AdmobSplashLoadCallback(AdmobManager owner, Activity activity, AdmobCallback callback, String trackingToken) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.trackingToken = trackingToken;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        owner.splashInterstitial = interstitialAd;
        // Example: an ad loaded at 8 s has pendingValidation true and timeoutReached false, so it
        // is shown here. An ad loaded at 3 s still sees pendingValidation false, so the check
        // runnable shows it instead.
        if (owner.pendingValidation && !owner.timeoutReached) {
            owner.showSplash(activity, callback);
        }
    }

    @Override
    public void onAdLoadFailed(LoadAdError error) {
        // The timeout has already moved the flow on, so a late failure is ignored and onNextAction
        // is not called twice.
        if (owner.timeoutReached) return;
        // Cancels the pending timeout so it cannot fire a second onNextAction.
        owner.timeoutHandler.removeCallbacks(owner.timeoutRunnable);
        owner.showLoadingSplash = false;
        callback.onAdLoadFailed(error);
        callback.onNextAction();
    }
}
