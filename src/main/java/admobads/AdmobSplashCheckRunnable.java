/*
 * One of three parts of the splash ad handshake, with AdmobSplashLoadCallback and
 * AdmobSplashTimeoutRunnable. The three share AdmobManager's splashInterstitial, pendingValidation
 * and timeoutReached fields.
 */
package admobads;

import android.app.Activity;

import admobcallbacks.AdmobCallback;
import ads.admob.AdmobManager;

/**
 * Runs 5 s into the splash load: shows the interstitial if it has loaded, otherwise marks the
 * delay as passed so the load shows it when it arrives.
 */
public final class AdmobSplashCheckRunnable implements Runnable {
    public final AdmobManager owner;
    public final Activity activity;
    public final AdmobCallback callback;
    public final String trackingToken;

    public AdmobSplashCheckRunnable(AdmobManager owner, Activity activity, AdmobCallback callback, String trackingToken) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.trackingToken = trackingToken;
    }

    @Override
    public void run() {
        if (owner.splashInterstitial != null) {
            owner.showSplash(activity, callback);
        } else {
            // No next action is taken here. The flow waits for the load callback, which shows the
            // ad once this flag is set, or for the timeout runnable.
            owner.pendingValidation = true;
        }
    }
}
