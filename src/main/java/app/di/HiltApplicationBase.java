package app.di;

import base.BaseApplication;
import com.tools.magiceffects.voicechanger.app.GlobalApp;
import generated.GeneratedComponentManager;

public abstract class HiltApplicationBase extends BaseApplication implements GeneratedComponentManager {
    /**
     * Guards against injecting twice if onCreate runs again.
     */
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {});

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            // The flag is set before injecting, so a failure during injection is never retried.
            this.injected = true;
            GlobalAppInjector injector = (GlobalAppInjector) this.generatedComponent();
            // The cast fails unless this application is the GlobalApp
            GlobalApp app = (GlobalApp) this;
            injector.injectGlobalApp();
        }
        // Injection runs before super.onCreate.
        super.onCreate();
    }
}
