/*
 * Forwards MAX splash ad events to a SplashAdCallback. Load success passes through, and failures
 * carry the MaxError in AdErrorInfo. Closing the ad calls only onNextAction, not onAdClosed, so
 * the splash flow simply moves on.
 */
package ads;

import admodel.AdErrorInfo;

import maxcallbacks.MaxCallback;

import com.applovin.mediation.MaxError;
import launch.SplashAdCallback;

public final class MaxSplashCallback extends MaxCallback {
    public final AdEventListener listener;

    public MaxSplashCallback(SplashAdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdLoadFailed(MaxError error) {
        listener.onAdFailedToLoad(new AdErrorInfo(error));
    }

    @Override
    public void onAdShowFailed(MaxError error) {
        listener.onAdFailedToShow(new AdErrorInfo(error));
    }

    @Override
    public void onAdClosed() {
        listener.onNextAction();
    }
}
