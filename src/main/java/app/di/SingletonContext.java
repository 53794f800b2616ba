/*
 * Creates the activity-retained component: SingletonComponent.retainedComponentBuilder returns one
 * of these, and each build yields a new ActivityRetainedComponent sharing the same singleton.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component around the singleton component.
 */
public final class SingletonContext implements ActivityRetainedComponentBuilder {
  public final SingletonComponent singletonComponent;

  public SingletonContext(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    return;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new ActivityRetainedComponent(singletonComponent);
  }
}
