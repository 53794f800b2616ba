/*
 * Routes view-model creation between two factories by class name. Classes whose names are in the
 * key set go to an AssistedSavedStateFactory built on the view-model component builder, and all
 * others go to the delegate factory the caller supplied.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;
    /**
     * Compared against Class.getName(), so entries must be fully qualified binary class names.
     */
    public final Set<String> viewModelKeys;
    public final AssistedSavedStateFactory assistedFactory;

    public DelegatingViewModelFactory(Set<String> viewModelKeys, ViewModelProvider.Factory delegate, ViewModelComponentBuilder viewModelBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.delegate = delegate;
        this.assistedFactory = new AssistedSavedStateFactory(viewModelBuilder);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return this.viewModelKeys.contains(modelClass.getName()) ? this.assistedFactory.create(modelClass) : this.delegate.create(modelClass);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // This form passes the extras on, and they carry what the saved-state factory needs to
        // build a SavedStateHandle.
        return this.viewModelKeys.contains(modelClass.getName()) ? this.assistedFactory.create(modelClass, extras) : this.delegate.create(modelClass, extras);
    }

    public interface FactoryMapSupplier {
        public abstract com.google.common.collect.ImmutableMap getFactoryMap();
    }
}
