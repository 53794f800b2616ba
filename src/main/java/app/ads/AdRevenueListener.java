package app.ads;

import android.content.Context;

import tracking.ScreenTracker;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public final class AdRevenueListener implements MaxAdRevenueListener {
    public final Context context;

    public AdRevenueListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        // Forwards every paid revenue event to ScreenTracker along with this listener's context.
        ScreenTracker.trackAdRevenue(this.context, ad, 2);
    }
}
