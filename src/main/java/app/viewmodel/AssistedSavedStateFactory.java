/*
 * Creates view models through the Hilt view-model component. For each request it builds a
 * component with the saved-state handle and a fresh retained lifecycle, then takes the provider
 * for the requested class from that component's map.
 */
package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class AssistedSavedStateFactory extends AbstractSavedStateViewModelFactory {
    public final ViewModelComponentBuilder assistedFactory;

    public AssistedSavedStateFactory(ViewModelComponentBuilder assistedFactory) {
        super();
        this.assistedFactory = assistedFactory;
    }

    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // Lookup uses modelClass.getName(); for example, BackgroundViewModel's name selects the
        // provider with id 0, while a class missing from the map makes get return null and the
        // chained get throw NullPointerException.
        return (T) EntryPoints.get(this.assistedFactory.savedStateHandle(handle).viewModelLifecycle(new RetainedLifecycleImpl()).build(), HiltViewModelFactory.ViewModelFactoriesEntryPoint.class).getHiltViewModelMap().get(modelClass.getName()).get();
    }
}
