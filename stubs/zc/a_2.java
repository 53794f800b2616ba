// Stand-in for the Open Measurement SDK's display metrics holder bundled in the Vungle SDK (obfuscated zc.a).
package zc;

import android.view.WindowManager;

public class a_2 {
    public static float c;
    public static WindowManager a_5;
}
