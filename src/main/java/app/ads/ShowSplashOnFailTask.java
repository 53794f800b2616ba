package app.ads;

import android.app.Activity;
import android.util.Log;

import ads.SplashAdCallback;
import tracking.ScreenTracker;

/**
 * After a failed show, shows the splash ad if it is now ready; otherwise the flow moves on through
 * onNextAction.
 */
public final class ShowSplashOnFailTask implements Runnable {
    public final Activity activity;
    public final ScreenTracker callback;

    public ShowSplashOnFailTask(Activity activity, SplashAdCallback splashAdCallback) {
        this.activity = activity;
        this.callback = splashAdCallback;
    }

    @Override
    public final void run() {
        boolean ready = SplashInterstitialManager.getInstance().ad.isReady();
        ScreenTracker screenTracker = callback;
        if (ready) {
            Log.i("AppLovin", "show ad splash when show fail in background");
            SplashInterstitialManager.getInstance().show(activity, screenTracker);
            return;
        }
        screenTracker.onNextAction();
    }
}
