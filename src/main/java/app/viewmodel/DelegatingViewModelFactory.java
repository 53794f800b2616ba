package app.viewmodel;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.l0_2;
import builders.ViewModelBuilder;
import creation.ViewModelExtras;

import java.util.Set;

/**
 * Sends view models whose class is in the keys to the assisted factory. All others go to the
 * delegate.
 */
public final class DelegatingViewModelFactory implements l0_2.b_2 {
    public final l0_2.b_2 delegate;
    public final Set<String> viewModelKeys;
    public final AssistedSavedStateFactory assistedFactory;

    public DelegatingViewModelFactory(Set<String> viewModelKeys, l0_2.b_2 delegate, ViewModelBuilder viewModelBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.delegate = delegate;
        this.assistedFactory = new AssistedSavedStateFactory(viewModelBuilder);
    }

    @Override
    public <T extends i0_2> T a(Class<T> modelClass) {
        // Lookup uses getName, so keys must be fully qualified class names, not simple names.
        return this.viewModelKeys.contains(modelClass.getName()) ? this.assistedFactory.a(modelClass) : this.delegate.a(modelClass);
    }

    @Override
    public i0_2 b(Class modelClass, ViewModelExtras extras) {
        // Same routing for creation with extras.
        return this.viewModelKeys.contains(modelClass.getName()) ? this.assistedFactory.b(modelClass, extras) : this.delegate.b(modelClass, extras);
    }

    public interface FactoryMapSupplier {
        public abstract com.google.common.collect.l0_2 getFactoryMap();
    }
}
