/*
 * The last step of the splash ad handshake. After it runs, the load callback no longer shows the
 * ad or reports failures, because both paths check timeoutReached.
 */
package admobads;

import android.app.Activity;

import admobcallbacks.AdmobCallback;
import ads.admob.AdmobManager;

/**
 * Runs 25 s into the splash load: shows the interstitial if it has loaded, otherwise moves the
 * flow on without it.
 */
public final class AdmobSplashTimeoutRunnable implements Runnable {
    public final AdmobManager owner;
    public final Activity activity;
    public final AdmobCallback callback;
    public final String trackingToken;

    public AdmobSplashTimeoutRunnable(AdmobManager owner, Activity activity, AdmobCallback callback, String trackingToken) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.trackingToken = trackingToken;
    }

    @Override
    public void run() {
        // Set first, so that a load callback arriving afterwards stays silent.
        owner.timeoutReached = true;
        if (owner.splashInterstitial != null) {
            owner.showSplash(activity, callback);
        } else {
            callback.onNextAction();
            // Cleared only on the path where no ad is shown; the show path leaves this flag as it
            // is here.
            owner.showLoadingSplash = false;
        }
    }
}
