package app.di;

import inject.Provider;
import retained.RetainedLifecycle;
import scoping.CachedProvider;
import app.viewmodel.ActivityRetainedLifecycle;

/**
 * Component that lives beyond one activity instance. Its lifecycle provider is cached, so all
 * callers share one lifecycle.
 */
public final class ActivityRetainedComponent extends ActivityRetainedBase {
  public final SingletonComponent singletonComponent;
  public Provider<RetainedLifecycle> retainedLifecycleProvider;
  public final ActivityRetainedComponent activityRetainedComponent = this;

  public ActivityRetainedComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    LifecycleProvider lifecycleProvider = new LifecycleProvider<>();
    Provider provider = lifecycleProvider;
    // Wrap the provider in a caching one unless it already is one
    this.retainedLifecycleProvider = !(provider instanceof CachedProvider) ? new CachedProvider<>(lifecycleProvider) : provider;
  }

  @Override
  public RetainedLifecycle getActivityRetainedLifecycle() {
    // Returns the cached lifecycle rather than building a new one per call.
    return ((RetainedLifecycle) this.retainedLifecycleProvider.get());
  }

  @Override
  public ComponentBindings getActivityBindings() {
    return new ComponentBindings(singletonComponent, activityRetainedComponent);
  }

  /**
   * Builds a new lifecycle on every get; only the caching wrapper makes it shared.
   */
  public static final class LifecycleProvider<T> implements Provider<T> {
    @Override
    public T get() {
      return ((T) new ActivityRetainedLifecycle());
    }
  }
}
