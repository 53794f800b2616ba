// Stand-in for the maker's tracking service (screen flow and ad revenue events; not served). It only writes to the log.
package tracking;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;

public class ScreenTracker {
    public static void trackScreen(String from, String to) {
        Log.d("ScreenTracker", from + " -> " + to);
    }

    public static void trackAdRevenue(Context context, MaxAd ad, int adType) {
        Log.d("ScreenTracker", "ad revenue, type " + adType);
    }
}
