/*
 * A mutable holder that AdManager gives to its load callbacks and reads back in
 * showInterstitialAd. Either ad field may be null, and when both are null AdManager treats the
 * holder as empty.
 */
package admodel;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * A loaded interstitial: the AdMob one or the MAX one, depending on the network that loaded it.
 */
public final class InterstitialAdHolder {
    private InterstitialAd interstitialAd;
    public MaxInterstitialAd maxInterstitialAd;
    public AdStatus status;

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
}
