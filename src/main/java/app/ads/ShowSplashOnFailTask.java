/*
 * Retries the splash interstitial after an earlier show failure. If the shared manager's ad is
 * ready, it is shown on the given activity; otherwise the callback goes straight to its next
 * action.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import ads.max.MaxAdManager;
import maxcallbacks.MaxCallback;

public final class ShowSplashOnFailTask implements Runnable {
    public final Activity activity;
    public final MaxCallback callback;

    public ShowSplashOnFailTask(Activity activity, MaxCallback splashAdCallback) {
        this.activity = activity;
        this.callback = splashAdCallback;
    }

    @Override
    public final void run() {
        boolean ready = MaxAdManager.getInstance().interstitialAd.isReady();
        if (ready) {
            Log.i("AppLovin", "show ad splash when show fail in background");
            MaxAdManager.getInstance().show(activity, callback);
            return;
        }
        callback.onNextAction();
    }
}
