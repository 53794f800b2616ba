/*
 * AdMob listener that NativeAdManager.loadBanner attaches before the load. It only changes the
 * visibility of the three views it was given. The shimmer stops on both outcomes, so no
 * placeholder keeps animating after the load ends.
 */
package ads.admob;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Ends the banner's shimmer placeholder when the load ends; a failed banner hides its container.
 */
public final class AdmobBannerListener extends AdListener {
    public final AdmobManager owner;
    public final ShimmerFrameLayout shimmerContainer;
    public final FrameLayout containerView;
    public final AdView adView;
    public final String trackingToken;

    public AdmobBannerListener(AdmobManager owner, ShimmerFrameLayout shimmerContainer, FrameLayout containerView,
                               AdView adView, String trackingToken) {
        this.owner = owner;
        this.shimmerContainer = shimmerContainer;
        this.containerView = containerView;
        this.adView = adView;
        this.trackingToken = trackingToken;
    }

    @Override
    public void onAdLoaded() {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        // The container keeps its visibility; only the shimmer and the ad view change here.
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        // GONE takes the container out of layout, so a failed banner leaves no empty space.
        containerView.setVisibility(View.GONE);
    }
}
