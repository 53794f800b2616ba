// Stand-in for AppLovin MAX MaxInterstitialAd. No ad fills: loadAd reports no fill, the ad is never ready, and
// showAd reports a display failure.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * No request is made: the listener always gets no fill, unlike MAX.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
        });
    }

    /**
     * Always false here.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd() {
        if (listener != null) listener.onAdDisplayFailed(null, MaxErrorImpl.noFill());
    }
}
