package app.ads;

import android.content.Context;

import tracking.ScreenTracker;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AdRevenueListener implements MaxAdRevenueListener {
    public final Context context;
    public final int adType;

    public AdRevenueListener(Context context, int adType) {
        this.context = context;
        this.adType = adType;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        // Forwards every paid revenue event to ScreenTracker along with this listener's context and ad type.
        ScreenTracker.trackAdRevenue(this.context, ad, adType);
    }
}
