package app.di;

import builders.ViewModelBuilder;

/**
 * Carries the singleton and activity-retained components to view model builders; it holds nothing
 * else.
 */
public final class ComponentBindings implements ViewModelBuilder {
  public final ActivityRetainedComponent activityRetainedComponent;
  public final SingletonComponent singletonComponent;

  public ComponentBindings(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
