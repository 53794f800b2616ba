/*
 * Builds a DelegatingViewModelFactory for an activity. It reads the view-model key set and the
 * component builder from the activity's component through an entry point, then pairs them with the
 * caller's fallback factory.
 */
package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableSet;
import app.di.ComponentBindings;
import dagger.hilt.EntryPoints;

import java.util.Objects;
import java.util.Set;

public final class HiltViewModelProvider {
    public interface ViewModelEntryPoint {
        public abstract ViewModelFactoryMap getViewModelEntryPointComponent();
    }

    public interface ViewModelComponentBuilder {
        public abstract ViewModelFactoryMap getViewModelComponent();
    }

    public static final class ViewModelFactoryMap {
        public final Set<String> keys;
        public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder factory;

        /**
         * Takes a ComponentBindings as the builder, so building from it yields a
         * ViewModelFactories.
         */
        public ViewModelFactoryMap(ImmutableSet keys, ComponentBindings factory) {
            this.keys = keys;
            this.factory = factory;
            return;
        }
    }

    public static DelegatingViewModelFactory create(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        // EntryPoints.get casts the activity's generated component to the interface, so the
        // activity must hold a Hilt component that implements it.
        ViewModelFactoryMap factoryMap = EntryPoints.get(activity, ViewModelEntryPoint.class).getViewModelEntryPointComponent();
        // Rejects a null delegate here with NullPointerException instead of at first use.
        Objects.requireNonNull(delegateFactory);
        return new DelegatingViewModelFactory(factoryMap.keys, delegateFactory, factoryMap.factory);
    }
}
