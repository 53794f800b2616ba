/*
 * Forwards AdMob splash events to any AdEventListener, covering load, close, splash-ready, click,
 * show failure and next action. Close and next action are separate callbacks here. The listener's
 * onNextAction therefore runs only when the AdMob side calls it, not as part of onAdClosed.
 */
package ads;

import admodel.AdErrorInfo;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import admobcallbacks.AdmobCallback;

public final class AdmobSplashListener extends AdmobCallback {
    public final AdEventListener listener;

    public AdmobSplashListener(AdEventListener adCallback) {
        this.listener = adCallback;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onAdLoadFailed(LoadAdError adError) {
        listener.onAdFailedToLoad(new AdErrorInfo(0));
    }

    @Override
    public void onAdSplashReady() {
        listener.onAdSplashReady();
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShowFailed(AdError adError) {
        listener.onAdFailedToShow(new AdErrorInfo());
    }

    @Override
    public void onNextAction() {
        listener.onNextAction();
    }
}
