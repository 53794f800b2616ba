/*
 * Builds the view-model component: VoiceEffectActivityComponent passes one of these to the
 * internal factory factory, and each build returns a ViewModelFactories holding the view-model
 * providers. The saved-state handle and lifecycle setters return this builder so calls can chain,
 * and neither value is stored.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ComponentBindings implements ViewModelComponentBuilder {
  public final ActivityRetainedComponent activityRetainedComponent;
  public final SingletonComponent singletonComponent;

  public ComponentBindings(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // A new ViewModelFactories per build, so providers are not shared between builds.
    return new ViewModelFactories(singletonComponent, activityRetainedComponent);
  }
}
