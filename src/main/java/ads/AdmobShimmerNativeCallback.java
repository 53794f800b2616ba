/*
 * Loads an AdMob native ad for the open-file screen, reports it and puts it on screen. On load the
 * listener gets one NativeAdHolder. A second holder over the same ad and layout goes to
 * AdManager.showNativeAd along with the activity, container and shimmer placeholder captured at
 * construction. Clicks and impressions are forwarded. Failures arrive as AdErrorInfo built without
 * the AdMob error.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import admodel.AdErrorInfo;
import admodel.NativeAdHolder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileActivity;
import com.tools.magiceffects.voicechanger.ui.component.open_file.OpenFileAdListener;

import admobcallbacks.AdmobCallback;

public final class AdmobShimmerNativeCallback extends AdmobCallback {
    public final AdManager owner;
    public final AdEventListener listener;
    public final int layoutResId;
    public final Activity activity;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmerLayout;

    public AdmobShimmerNativeCallback(
            AdManager owner,
            OpenFileAdListener listener,
            OpenFileActivity activity,
            FrameLayout container,
            ShimmerFrameLayout shimmerLayout
    ) {
        this.owner = owner;
        this.listener = listener;
        // The layout is fixed here rather than taken from the caller, so every ad loaded through
        // this callback uses native_small_cta_bottom.
        this.layoutResId = R.layout.native_small_cta_bottom;
        this.activity = activity;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder result = new NativeAdHolder(layoutResId, nativeAd);
        listener.onNativeAdLoaded(result);
        // A separate holder is built for display, so the listener's holder and the one given to
        // showNativeAd are distinct objects that wrap the same ad.
        NativeAdHolder displayed = new NativeAdHolder(layoutResId, nativeAd);
        owner.showNativeAd(activity, displayed, container, shimmerLayout);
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
    public void onAdImpression() {
        listener.onAdImpression();
    }

    @Override
    public void onAdShowFailed(AdError adError) {
        AdErrorInfo info = new AdErrorInfo();
        listener.onAdFailedToShow(info);
    }
}
