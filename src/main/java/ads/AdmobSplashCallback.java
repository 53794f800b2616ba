/*
 * Forwards AdMob splash ad events to a SplashAdCallback held as an AdEventListener. Load success
 * and the next-action signal pass through unchanged. Load and show failures become AdErrorInfo
 * values built without the AdMob error.
 */
package ads;

import admodel.AdErrorInfo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import launch.SplashAdCallback;

import admobcallbacks.AdmobCallback;

public final class AdmobSplashCallback extends AdmobCallback {
    public final AdEventListener listener;

    public AdmobSplashCallback(SplashAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onNextAction() {
        listener.onNextAction();
    }

    @Override
    public void onAdLoadFailed(LoadAdError loadAdError) {
        listener.onAdFailedToLoad(new AdErrorInfo(0));
    }

    @Override
    public void onAdShowFailed(AdError adError) {
        listener.onAdFailedToShow(new AdErrorInfo());
    }

}
