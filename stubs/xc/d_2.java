// Stand-in for the Open Measurement SDK's context holder bundled in the Vungle SDK (obfuscated xc.d).
package xc;

import android.content.Context;

public class d_2 {
    public static final d_2 b = new d_2();

    public Context a;
}
