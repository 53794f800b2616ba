/*
 * Has a single constant, AD_LOADED; no other state is represented.
 */
package admodel;

public enum AdStatus {
    AD_LOADED
}
