/*
 * A single hook with no arguments and no result. Nothing here decides when it runs.
 */
package activitybind;

/**
 * A bind hook that the activity component (app.di.ActivityBase) implements.
 */
public interface ActivityBindInjector {
    void onBindActivity();
}
