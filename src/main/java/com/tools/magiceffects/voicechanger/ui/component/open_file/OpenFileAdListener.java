/*
 * Ad callback for the open-file screen. When an ad fails to load or fails to show, it runs the
 * base handling and then hides the shimmer placeholder. When a native ad loads, it stores that ad
 * in the static NativeAdManager.openFileNativeAd field.
 */
package com.tools.magiceffects.voicechanger.ui.component.open_file;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdEventListener;

import ads.NativeAdManager;

import extensions.ViewExtensions;

import admodel.AdErrorInfo;
import admodel.NativeAdHolder;

public final class OpenFileAdListener extends AdEventListener {

    public final ShimmerFrameLayout shimmerLayout;

    public OpenFileAdListener(final ShimmerFrameLayout shimmerLayout) {
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final void onAdFailedToLoad(final AdErrorInfo error) {
        super.onAdFailedToLoad(error);
        ViewExtensions.hide(shimmerLayout);
    }

    @Override
    public final void onAdFailedToShow(final AdErrorInfo error) {
        super.onAdFailedToShow(error);
        ViewExtensions.hide(shimmerLayout);
    }

    @Override
    public final void onNativeAdLoaded(NativeAdHolder nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        super.onNativeAdLoaded(nativeAd);

        // The shimmer is not hidden on success. Each load replaces the stored reference, so a
        // later native ad overwrites an earlier one.
        NativeAdManager.openFileNativeAd = nativeAd;
    }
}
