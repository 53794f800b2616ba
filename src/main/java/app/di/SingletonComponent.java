/*
 * Implements the application-wide root component that HiltApplicationBase creates; it supplies
 * retained-component builders and reports the fragment context-fix flag set.
 */
package app.di;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import java.util.Set;

public final class SingletonComponent extends SingletonBase {
  public final SingletonComponent singletonComponent = this;

  public SingletonComponent() {
    return;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call makes a new builder, always around this same component.
    return new SingletonContext(singletonComponent);
  }

  @Override
  public void injectGlobalApp() {
    return;
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // A new empty set on each call, so no value is contributed for the disable flag.
    return ImmutableSet.of();
  }
}
