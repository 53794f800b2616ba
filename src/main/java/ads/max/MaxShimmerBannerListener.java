/*
 * MAX banner listener that only manages the placeholder. Load success hides the shimmer; load
 * failure also hides the container. The display, hide, click and display-failure events do
 * nothing. It takes no view of the banner itself, so the banner's own visibility is never touched.
 */
package ads.max;

import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Ends the MAX banner's shimmer placeholder when the load ends; a failed banner hides its container.
 */
public final class MaxShimmerBannerListener implements MaxAdViewAdListener {
    public final MaxAdManager owner;
    public final ShimmerFrameLayout shimmerContainer;
    public final FrameLayout containerView;

    public MaxShimmerBannerListener(MaxAdManager owner, ShimmerFrameLayout shimmerContainer, FrameLayout containerView) {
        this.owner = owner;
        this.shimmerContainer = shimmerContainer;
        this.containerView = containerView;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Unlike the AdMob listener, this one does not change the banner view's visibility.
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        shimmerContainer.stopShimmer();
        shimmerContainer.setVisibility(View.GONE);
        // GONE takes the container out of layout, so no empty gap remains.
        containerView.setVisibility(View.GONE);
    }

    /**
     * Empty bodies: these events change no views.
     */
    @Override public void onAdDisplayed(MaxAd ad) { }
    @Override public void onAdHidden(MaxAd ad) { }
    @Override public void onAdClicked(MaxAd ad) { }
    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) { }
}
