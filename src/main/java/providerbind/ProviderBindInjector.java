/*
 * Its one method takes no arguments and returns nothing.
 */
package providerbind;

/**
 * A bind hook that the activity component (app.di.ActivityBase) implements.
 */
public interface ProviderBindInjector {
    void onBindProvider();
}
