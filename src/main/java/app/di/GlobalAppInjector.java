/*
 * Declares a single injection call that takes no argument, so it receives no instance.
 */
package app.di;

/**
 * Injector for GlobalApp, implemented by the singleton component.
 */
public interface GlobalAppInjector {
  void injectGlobalApp();
}
