// Stand-in for Google Mobile Ads (AdMob) NativeAd. No ad fills, so no instance ever exists.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
