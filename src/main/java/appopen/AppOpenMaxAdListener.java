/*
 * Passes AppLovin MAX callbacks on to the flag AppOpenMax keeps for its app-open ad: a display
 * sets isShowingAd, and a hide or a failed display clears it. Loads, clicks and load failures
 * leave the flag as it is, so a failed load never changes whether an ad counts as showing.
 */
package appopen;

import com.ads.control.applovin.AppOpenMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * The app-open ad's listener: keeps AppOpenMax's showing flag in step with the ad on screen.
 */
public final class AppOpenMaxAdListener implements MaxAdListener {
    public final AppOpenMax appOpenMax;

    public AppOpenMaxAdListener(AppOpenMax appOpenMax) {
        this.appOpenMax = appOpenMax;
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        appOpenMax.isShowingAd = true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        appOpenMax.isShowingAd = false;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        appOpenMax.isShowingAd = false;
    }

    @Override public void onAdLoaded(MaxAd ad) { }
    @Override public void onAdClicked(MaxAd ad) { }
    @Override public void onAdLoadFailed(String adUnitId, MaxError error) { }
}
