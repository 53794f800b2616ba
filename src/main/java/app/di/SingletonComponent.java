package app.di;

import com.google.common.collect.m0_2;

/**
 * Application-wide component.
 */
public final class SingletonComponent extends SingletonBase {
  public final SingletonComponent singletonComponent = this;

  public SingletonComponent() {
    return;
  }

  @Override
  public SingletonContext getContextHolder() {
    // Each call makes a new context wrapper, always around this same component.
    return new SingletonContext(singletonComponent);
  }

  @Override
  public void injectGlobalApp() {
    return;
  }

  @Override
  public m0_2 getViewModelKeys() {
    return m0_2.k;
  }
}
