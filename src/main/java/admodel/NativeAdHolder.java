/*
 * An immutable pair of a layout resource and one ad. Each constructor sets the other network's
 * field to null. AdManager.showNativeAd uses maxNativeAdView when it is present and otherwise
 * inflates layoutId.
 */
package admodel;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad with the layout it is shown in: an AdMob NativeAd or a MAX native ad view.
 */
public final class NativeAdHolder {
    public final int layoutId;
    public final NativeAd nativeAd;
    public final MaxNativeAdView maxNativeAdView;

    public NativeAdHolder(int layoutId, NativeAd nativeAd) {
        this.layoutId = layoutId;
        this.nativeAd = nativeAd;
        this.maxNativeAdView = null;
    }

    public NativeAdHolder(int layoutId, MaxNativeAdView maxNativeAdView) {
        this.layoutId = layoutId;
        this.nativeAd = null;
        this.maxNativeAdView = maxNativeAdView;
    }
}
