/*
 * Prepares the AppOpenMax singleton for app-open ads, using the application and ad unit id from
 * AdsConfig.
 */
package ads;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import adconfig.AdsConfig;
import appopen.AppOpenMaxAdListener;

import maxcallbacks.MaxCallback;

import com.ads.control.applovin.AppOpenMax;
import com.applovin.mediation.ads.MaxAppOpenAd;

public final class AppOpenAdLoader extends MaxCallback {
    public final AdManager owner;
    public final AdsConfig config;

    public AppOpenAdLoader(AdManager owner, AdsConfig config) {
        this.owner = owner;
        this.config = config;
    }

    // Sets up the app-open ad and starts loading it when the config enables it
    @Override
    public void load(){
        if(config.appOpenEnabled){
            AppOpenMax appOpenMax = AppOpenMax.getInstance();
            String adUnitId = config.appOpenAdUnitId;
            // Clears the showing flag, so the singleton starts setup in the not-showing state.
            appOpenMax.isShowingAd = false;
            Application application = config.application;
            appOpenMax.application = application;
            // Registering for activity callbacks and as a process lifecycle observer lets
            // AppOpenMax receive activity events and app foreground and background changes.
            application.registerActivityLifecycleCallbacks(appOpenMax);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenMax);
            // The ad object is created and given its listener before loadAd, so that load results
            // reach AppOpenMaxAdListener.
            appOpenMax.appOpenAd = new MaxAppOpenAd(adUnitId, application);
            appOpenMax.appOpenAd.setListener(new AppOpenMaxAdListener(appOpenMax));
            appOpenMax.appOpenAd.loadAd();
        }
    }
}
