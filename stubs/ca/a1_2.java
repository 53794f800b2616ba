// Stand-in for an Open Measurement SDK piece bundled in the Vungle SDK (obfuscated ca.a1): the observer argument
// AdsInitTask passes on.
package ca;

public class a1_2 {
}
