/*
 * Plain mutable settings with no validation. AdManager reads mediationProvider to pick the network
 * and passes trackingToken along with each load.
 */
package adconfig;

import android.app.Application;

/**
 * The ad facade's settings.
 */
public final class AdsConfig {
    /**
     * The network ads load through: 0 AdMob, 1 AppLovin MAX. The app's ad units are AdMob ones.
     */
    public int mediationProvider = 0;
    /**
     * Passed along with loads for revenue tracking.
     */
    public String trackingToken = "";
    public boolean appOpenEnabled;
    public String appOpenAdUnitId;
    public Application application;
}
