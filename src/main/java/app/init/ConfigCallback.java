package app.init;

/**
 * Implemented by ConfigState; it declares no members.
 */
public interface ConfigCallback {
}
