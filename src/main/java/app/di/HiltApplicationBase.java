/*
 * Sets up dependency injection for the application. A Hilt ApplicationComponentManager lazily
 * creates one SingletonComponent, and onCreate injects the application through it before the base
 * class runs its own start-up.
 */
package app.di;

import base.BaseApplication;
import com.tools.magiceffects.voicechanger.app.GlobalApp;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends BaseApplication implements GeneratedComponentManager<Object> {
    /**
     * Guards onCreate so that injection happens at most once per application instance.
     */
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new SingletonComponent();
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate; moving it after that call would let
        // BaseApplication's start-up run uninjected.
        if (!this.injected) {
            this.injected = true;
            // The supplier above only creates a SingletonComponent, which implements
            // GlobalAppInjector through SingletonBase, so this cast holds.
            GlobalAppInjector injector = (GlobalAppInjector) this.generatedComponent();
            // The cast fails unless this application is the GlobalApp
            GlobalApp app = (GlobalApp) this;
            injector.injectGlobalApp();
        }
        super.onCreate();
    }
}
