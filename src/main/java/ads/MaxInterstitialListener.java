/*
 * Listens to a MAX interstitial and keeps an InterstitialAdHolder in step with it. On load it
 * stores the ad object in the holder and marks the holder AD_LOADED before handing it to the
 * listener. Failures are wrapped in AdErrorInfo with the MaxError, and hide and click events are
 * forwarded.
 */
package ads;

import android.util.Log;

import admodel.AdErrorInfo;
import admodel.AdStatus;
import admodel.InterstitialAdHolder;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public final class MaxInterstitialListener implements MaxAdListener {
    public final InterstitialAdHolder holder;
    public final MaxInterstitialAd maxAd;
    public final AdEventListener listener;

    public MaxInterstitialListener(InterstitialAdHolder holder, MaxInterstitialAd maxInterstitialAd, AdEventListener listener) {
        this.holder = holder;
        this.maxAd = maxInterstitialAd;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("ITGAd", "Max onInterstitialLoad: ");
        // Stores the MaxInterstitialAd passed at construction, not the MaxAd argument, because the
        // holder keeps the ad object itself.
        holder.maxInterstitialAd = maxAd;
        holder.status = AdStatus.AD_LOADED;
        listener.onInterstitialLoad(holder);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        listener.onAdFailedToLoad(new AdErrorInfo(error));
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        listener.onAdFailedToShow(new AdErrorInfo(error));
    }

    /**
     * Display needs no action here. After this point the listener hears about the ad only on hide,
     * click or display failure.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        listener.onAdClosed();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        listener.onAdClicked();
    }
}
