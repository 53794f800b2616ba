package app.viewmodel;

import builders.ViewModelBuilder;

/**
 * Keeps the view model builder for the keyed view models routed here.
 */
public final class AssistedSavedStateFactory extends androidx.lifecycle.a_2 {
    public final ViewModelBuilder assistedFactory;

    public AssistedSavedStateFactory(ViewModelBuilder assistedFactory) {
        super();
        this.assistedFactory = assistedFactory;
    }
}
