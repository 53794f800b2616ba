package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.l0_2;
import builders.ViewModelBuilder;
import com.google.common.collect.v_2;
import app.di.ComponentBindings;
import utils.FileUtils;

import java.util.Objects;
import java.util.Set;

/**
 * Builds view model factories for an activity from its entry-point component.
 */
public final class HiltViewModelProvider {
    public interface ViewModelEntryPoint {
        public abstract ViewModelFactoryMap getViewModelEntryPointComponent();
    }

    public interface ViewModelComponentBuilder {
        public abstract ViewModelFactoryMap getViewModelComponent();
    }

    /**
     * Pairs the view model keys with the builder that creates those view models.
     */
    public static final class ViewModelFactoryMap {
        public final Set<String> keys;
        public final ViewModelBuilder factory;

        public ViewModelFactoryMap(v_2 keys, ComponentBindings factory) {
            this.keys = keys;
            this.factory = factory;
            return;
        }
    }

    public static DelegatingViewModelFactory create(ComponentActivity activity, l0_2.b_2 delegateFactory) {
        // The activity must expose a ViewModelEntryPoint, or the cast throws ClassCastException.
        ViewModelFactoryMap factoryMap = ((ViewModelEntryPoint) FileUtils.getEntryPoint(activity, ViewModelEntryPoint.class)).getViewModelEntryPointComponent();
        // A null delegate is rejected before the factory is built.
        Objects.requireNonNull(delegateFactory);
        return new DelegatingViewModelFactory(factoryMap.keys, delegateFactory, factoryMap.factory);
    }
}
