// Stand-in for the Open Measurement SDK's registry singleton bundled in the Vungle SDK (obfuscated xc.f).
package xc;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public vc.b_2 d;

    public static f_2 a() {
        return INSTANCE;
    }
}
