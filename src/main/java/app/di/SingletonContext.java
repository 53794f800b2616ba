package app.di;

/**
 * Wraps the singleton component so getContextHolder can hand it out.
 */
public final class SingletonContext {
  public final SingletonComponent singletonComponent;

  public SingletonContext(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    return;
  }
}
