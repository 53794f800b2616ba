/*
 * Adapts callbacks from the AppLovin MAX base class to a shared AdEventListener and wraps each
 * MaxError in an AdErrorInfo. Load failure, show failure and close each call onNextAction after
 * the event itself, so the listener can move the app flow on.
 */
package ads;

import admodel.AdErrorInfo;

import maxcallbacks.MaxCallback;

import com.applovin.mediation.MaxError;

public final class AdCallbackAdapter extends MaxCallback {
    public final AdEventListener listener;

    public AdCallbackAdapter(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded();
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    public void onAdLoadFailed(MaxError error) {
        AdErrorInfo errorInfo = new AdErrorInfo(error);
        listener.onAdFailedToLoad(errorInfo);
        // This runs after the failure event, so the listener has seen the error before the flow
        // continues.
        listener.onNextAction();
    }

    @Override
    public void onAdShowFailed(MaxError error) {
        AdErrorInfo errorInfo = new AdErrorInfo(error);
        listener.onAdFailedToShow(errorInfo);
        listener.onNextAction();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
        listener.onNextAction();
    }

    @Override
    public void onAdSplashReady() {
        listener.onAdSplashReady();
    }
}
