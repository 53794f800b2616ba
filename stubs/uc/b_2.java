// Stand-in for the Open Measurement SDK bundled in the Vungle SDK (obfuscated uc.b): its activation flag. AdsInitTask
// reads the shared instance.
package uc;

public class b_2 {
    public static final b_2 INSTANCE = new b_2();

    public boolean a;
}
