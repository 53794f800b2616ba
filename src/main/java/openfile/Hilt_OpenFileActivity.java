/*
 * Hilt base for OpenFileActivity: the constructor schedules injection through OpenFileInjector,
 * the activity component is built lazily on first request and then reused, and view models come
 * from Hilt's factory layered over the inherited one.
 */
package openfile;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OpenFileActivity<VB extends ViewDataBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager {

    /**
     * Null until the first generatedComponent call, and written only inside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Starts false, and no code in this class sets it.
     */
    public boolean injected = false;
    /**
     * The monitor that serialises creation of the component manager.
     */
    public final Object lock = new Object();

    public Hilt_OpenFileActivity() {
        super();

        // Registered in the constructor so injection runs when the context first becomes
        // available, before any code in onCreate reads injected fields.
        addOnContextAvailableListener(new OpenFileInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the field is volatile, so a thread skipping the lock still sees
        // a fully built manager, and only one manager is ever created.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
