package admobads;

import android.app.Activity;

import admobcallbacks.ResultKt;
import ads.admob.AdmobManager;

/**
 * Runs 5 s into the splash load: shows the interstitial if it has loaded, otherwise marks the
 * delay as passed so the load shows it when it arrives.
 */
public final class AdmobSplashCheckRunnable implements Runnable {
    public final AdmobManager owner;
    public final Activity activity;
    public final ResultKt callback;
    public final String trackingToken;

    public AdmobSplashCheckRunnable(AdmobManager owner, Activity activity, ResultKt callback, String trackingToken) {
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
            owner.pendingValidation = true;
        }
    }
}
