/*
 * A Runnable that can be posted to show the splash interstitial later. If AdmobManager holds no
 * splash ad when it runs, it calls the callback's onNextAction directly.
 */
package admobads;

import android.app.Activity;

import admobcallbacks.AdmobCallback;
import ads.admob.AdmobManager;

/**
 * Shows the splash interstitial when the splash comes back to the front; without one the flow
 * moves on.
 */
public final class AdmobShowSplashRunnable implements Runnable {
    public final AdmobManager owner;
    public final Activity activity;
    public final AdmobCallback callback;
    public final String trackingToken;

    public AdmobShowSplashRunnable(AdmobManager owner, Activity activity, AdmobCallback callback, String trackingToken) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.trackingToken = trackingToken;
    }

    @Override
    public void run() {
        // Read when the runnable runs, not when it is posted, so a load that finishes in between
        // still gets its ad shown.
        if (owner.splashInterstitial != null) {
            owner.showSplash(activity, callback);
        } else {
            callback.onNextAction();
        }
    }
}
