// Stand-in for the ad wrapper library's event logger singleton (com.ads.control, not served). The app only fetches
// the instance before a load; it does nothing.
package adtracking;

public class AdLogger {
    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger getInstance() {
        return INSTANCE;
    }
}
