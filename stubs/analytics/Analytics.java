// Stand-in for the app's analytics service (Firebase Analytics behind the maker's wrapper; not served). It only
// writes each event and screen to the log.
package analytics;

import android.content.Context;
import android.util.Log;

public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(Context context, String name) {
        Log.d("Analytics", "event " + name);
    }

    public void logScreen(Context context, String name) {
        Log.d("Analytics", "screen " + name);
    }
}
