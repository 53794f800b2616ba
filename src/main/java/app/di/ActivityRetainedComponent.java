/*
 * Implements the activity-retained component: it hands out one cached retained lifecycle and
 * builds VoiceEffectActivityComponent instances that share the singleton component and this
 * retained component. SingletonContext.build creates it, and Hilt's component managers then call
 * getActivityRetainedLifecycle and activityComponentBuilder on it.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponent extends ActivityRetainedBase {
  public final SingletonComponent singletonComponent;
  /**
   * Cached through DoubleCheck, so every call to getActivityRetainedLifecycle on one component
   * returns the same RetainedLifecycleImpl.
   */
  public Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;
  /**
   * Self-reference read by the anonymous builder below, so every built activity component points
   * back at this retained component.
   */
  public final ActivityRetainedComponent activityRetainedComponent = this;

  public ActivityRetainedComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // Wrap the provider in a caching one unless it already is one
    this.retainedLifecycleProvider = DoubleCheck.provider(new LifecycleProvider<>());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return this.retainedLifecycleProvider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        return this;
      }

      @Override
      public ActivityComponent build() {
        // A new activity component per build, holding this component's singleton and this
        // component itself.
        return new VoiceEffectActivityComponent(singletonComponent, activityRetainedComponent);
      }
    };
  }

  /**
   * Creates a new RetainedLifecycleImpl on every get, so sharing comes only from the DoubleCheck
   * wrapper.
   */
  public static final class LifecycleProvider<T> implements Provider<T> {
    @Override
    public T get() {
      return ((T) new RetainedLifecycleImpl());
    }
  }
}
