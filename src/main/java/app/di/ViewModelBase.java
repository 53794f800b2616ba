package app.di;

import generated.GeneratedComponent;
import app.viewmodel.DelegatingViewModelFactory;

/**
 * Lets ViewModelFactories be used wherever a factory map supplier is expected.
 */
public abstract class ViewModelBase implements DelegatingViewModelFactory.FactoryMapSupplier, GeneratedComponent {
}
