/*
 * Wraps a loaded MAX native ad view, together with the layout resource id given at construction,
 * in a NativeAdHolder and passes it to the listener. Load failures carry the MaxError in
 * AdErrorInfo, and clicks are forwarded. Showing the ad is left to the listener.
 */
package ads;

import admodel.AdErrorInfo;
import admodel.NativeAdHolder;

import maxcallbacks.MaxCallback;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class MaxNativeLoadCallback extends MaxCallback {
    public final AdEventListener listener;
    public final int layoutResId;

    public MaxNativeLoadCallback(AdEventListener listener, int layoutResId) {
        this.listener = listener;
        this.layoutResId = layoutResId;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView) {
        NativeAdHolder result = new NativeAdHolder(layoutResId, nativeAdView);
        listener.onNativeAdLoaded(result);
    }

    @Override
    public void onAdLoadFailed(MaxError error) {
        listener.onAdFailedToLoad(new AdErrorInfo(error));
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }
}
