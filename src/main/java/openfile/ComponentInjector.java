/*
 * A single no-argument inject hook, which OpenFileInjector casts the generated component to and
 * calls.
 */
package openfile;

public interface ComponentInjector {
    void inject();
}
