// Stand-in for the ad wrapper library's AppOpenMax (com.ads.control, the maker's wrapper around AdMob/AppLovin; not
// served): the app-open ad holder that watches the app's activities and process lifecycle. Fields only.
package com.ads.control.applovin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

import com.applovin.mediation.ads.MaxAppOpenAd;

public class AppOpenMax implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static AppOpenMax instance;

    public boolean isShowingAd;
    public Application application;
    public MaxAppOpenAd appOpenAd;

    public static synchronized AppOpenMax getInstance() {
        if (instance == null) instance = new AppOpenMax();
        return instance;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
