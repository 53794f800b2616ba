/*
 * Its one method takes no arguments and returns nothing.
 */
package injector;

/**
 * A bind hook that the activity component (app.di.ActivityBase) implements.
 */
public interface ReceiverBindInjector {
    void onBindReceiver();
}
