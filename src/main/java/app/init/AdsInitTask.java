/*
 * Runnable that sets up a measurement singleton from the owner's application context and then
 * reports a session event recording its state. The singleton's boolean flag gates the whole body:
 * while it is true, a run does nothing. When it is false, setup runs once, storing a handler-based
 * observer, activity lifecycle callbacks, display density and the window manager. The flag is then
 * set and a JSON event is sent to the tracker.
 */
package app.init;

import common.AttributeNames;
import strings.StringHelpers;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;

import ca.a1_2;

import com.google.gson.JsonObject;
import com.vungle.warren.model.q_2;
import com.vungle.warren.x1_2;

import xc.f_2;

public final class AdsInitTask implements Runnable {
    public final AdsInitOwner owner;

    public AdsInitTask(AdsInitOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        uc.b_2 measurementSdk = uc.b_2.INSTANCE;
        if (!measurementSdk.a) {
            // The owner's context reference must still resolve. A null application context fails
            // fast with IllegalArgumentException before any setup state is touched.
            Context applicationContext = this.owner.contextRef.get().getApplicationContext();
            if (applicationContext == null) {
                throw new IllegalArgumentException("Application Context cannot be null");
            }
            if (!measurementSdk.a) {
                measurementSdk.a = true;
                f_2 registry = f_2.a();
                a1_2 observerArgument = new a1_2();
                Handler handler = new Handler();
                registry.d = new vc.b_2(handler, applicationContext, observerArgument, registry);
                xc.b_2 lifecycleCallbacks = xc.b_2.f;
                // Lifecycle callbacks can only be registered on an Application instance; any other
                // context type skips this step silently.
                if (applicationContext instanceof Application) {
                    ((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                }
                zc.a_2.c = applicationContext.getResources().getDisplayMetrics().density;
                zc.a_2.a_5 = (WindowManager) applicationContext.getSystemService("window");
                xc.d_2.b.a = applicationContext.getApplicationContext();
            }
            // Report the measurement SDK state as a session event
            x1_2 tracker = x1_2.b();
            JsonObject data = new JsonObject();
            data.addProperty("event", StringHelpers.eventName(15));
            data.addProperty(AttributeNames.nameOf(10), Boolean.TRUE);
            // By this point the flag is true, either set just above or already set, so the event
            // always records true.
            boolean active = measurementSdk.a;
            data.addProperty(AttributeNames.nameOf(3), active);
            tracker.e(new q_2(15, data));
        }
    }
}
