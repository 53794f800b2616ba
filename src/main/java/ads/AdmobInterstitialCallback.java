/*
 * Handles AdMob interstitial load results. A loaded ad is stored in the shared
 * InterstitialAdHolder, and then that holder is passed to the listener. Load and show failures
 * reach the listener as AdErrorInfo values built without the AdMob error object.
 */
package ads;

import android.util.Log;

import admodel.AdErrorInfo;
import admodel.InterstitialAdHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import admobcallbacks.AdmobCallback;

public final class AdmobInterstitialCallback extends AdmobCallback {
    public final InterstitialAdHolder wrapper;
    public final AdEventListener listener;

    public AdmobInterstitialCallback(InterstitialAdHolder holder, AdEventListener listener) {
        wrapper = holder;
        this.listener = listener;
    }

    @Override
    public void onInterstitialLoaded(InterstitialAd interstitialAd) {
        Log.d("ITGAd", "Admob onInterstitialLoad");
        // This must run before the listener call, because the listener receives this same holder
        // and reads the ad from it.
        wrapper.setInterstitialAd(interstitialAd);
        listener.onInterstitialLoad(wrapper);
    }

    @Override
    public void onAdLoadFailed(LoadAdError adError) {
        listener.onAdFailedToLoad(new AdErrorInfo(0));
    }

    @Override
    public void onAdShowFailed(AdError adError) {
        listener.onAdFailedToShow(new AdErrorInfo());
    }
}
