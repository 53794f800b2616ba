/*
 * Wraps a loaded AdMob native ad, with the layout resource id from the constructor, in a
 * NativeAdHolder and hands it to the listener, which decides how to show it. Clicks are forwarded.
 * Load and show failures reach the listener as AdErrorInfo values built without the AdMob error.
 */
package ads;

import admodel.AdErrorInfo;
import admodel.NativeAdHolder;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import admobcallbacks.AdmobCallback;

public final class NativeLoadCallback extends AdmobCallback {
    public final AdEventListener listener;
    public final int layoutResId;

    public NativeLoadCallback(AdEventListener listener, int layoutId) {
        this.listener = listener;
        this.layoutResId = layoutId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder result = new NativeAdHolder(layoutResId, nativeAd);
        listener.onNativeAdLoaded(result);
    }

    @Override
    public void onAdLoadFailed(LoadAdError loadAdError) {
        listener.onAdFailedToLoad(new AdErrorInfo(0));
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdShowFailed(AdError adError) {
        AdErrorInfo errorInfo = new AdErrorInfo();
        listener.onAdFailedToShow(errorInfo);
    }
}
