/*
 * Loads a MAX native ad view for the open-file screen, reports it and puts it on screen. On load
 * the listener first gets one NativeAdHolder. A second holder over the same view then goes to
 * AdManager.showNativeAd with the captured activity, container and shimmer placeholder. Only after
 * that is an impression reported.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import admodel.AdErrorInfo;
import admodel.NativeAdHolder;

import maxcallbacks.MaxCallback;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileActivity;
import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileAdListener;

public final class MaxShimmerNativeCallback extends MaxCallback {
    public final AdManager owner;
    public final AdEventListener listener;
    public final int layoutResId;
    public final Activity activity;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmerLayout;

    public MaxShimmerNativeCallback(
            AdManager owner,
            OpenFileAdListener listener,
            OpenFileActivity activity,
            FrameLayout container,
            ShimmerFrameLayout shimmerLayout
    ) {
        this.owner = owner;
        this.listener = listener;
        // The layout is fixed to native_small_cta_bottom, whatever the caller passes.
        this.layoutResId = R.layout.native_small_cta_bottom;
        this.activity = activity;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView) {
        NativeAdHolder result = new NativeAdHolder(layoutResId, nativeAdView);
        listener.onNativeAdLoaded(result);
        NativeAdHolder displayed = new NativeAdHolder(layoutResId, nativeAdView);
        owner.showNativeAd(activity, displayed, container, shimmerLayout);
        // The impression is reported right after the show call, because this callback overrides no
        // separate impression event.
        listener.onAdImpression();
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
