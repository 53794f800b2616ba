/*
 * Handles show-time events of an interstitial whose MAX ad lives in the given holder. Closing
 * reports onAdClosed and then onNextAction. When reload is true, a close or a show failure starts
 * loading a fresh ad into the same MaxInterstitialAd, so the holder is ready for the next show.
 */
package ads;

import android.util.Log;

import admodel.AdErrorInfo;
import admodel.InterstitialAdHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import admobcallbacks.AdmobCallback;

public final class InterstitialShowCallback extends AdmobCallback {
    public final AdEventListener listener;
    public final boolean reload;
    public final InterstitialAdHolder holder;

    public InterstitialShowCallback(AdEventListener listener, boolean reload, InterstitialAdHolder holder) {
        this.listener = listener;
        this.reload = reload;
        this.holder = holder;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        // At show time a load event needs no action, so it is only logged.
        Log.d("ITGAd", "Max inter onAdLoaded:");
    }

    @Override
    public void onAdShowFailed(AdError adError) {
        listener.onAdFailedToShow(new AdErrorInfo());
        if (reload) holder.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
        listener.onNextAction();
        if (reload) holder.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }
}
