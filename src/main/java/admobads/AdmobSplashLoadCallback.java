package admobads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import admobcallbacks.ResultKt;
import ads.admob.AdmobManager;

/**
 * Ends the splash interstitial load: a loaded ad is kept and shown at once if the 5 s check has
 * already passed; a failure before the timeout moves the flow on.
 */
public final class AdmobSplashLoadCallback extends ResultKt {
    public final AdmobManager owner;
    public final Activity activity;
    public final ResultKt callback;
    public final String trackingToken;

    public AdmobSplashLoadCallback(AdmobManager owner, Activity activity, ResultKt callback, String trackingToken) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.trackingToken = trackingToken;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        owner.splashInterstitial = interstitialAd;
        if (owner.pendingValidation && !owner.timeoutReached) {
            owner.showSplash(activity, callback);
        }
    }

    @Override
    public void onAdLoadFailed(LoadAdError error) {
        if (owner.timeoutReached) return;
        owner.timeoutHandler.removeCallbacks(owner.timeoutRunnable);
        owner.showLoadingSplash = false;
        callback.onAdLoadFailed(error);
        callback.onNextAction();
    }
}
