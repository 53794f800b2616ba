/*
 * Its one method takes no arguments and returns nothing.
 */
package fragmentbind;

/**
 * A bind hook that the activity component (app.di.ActivityBase) implements.
 */
public interface FragmentBindInjector {
    void onBindFragment();
}
