// Stand-in for the Open Measurement SDK's settings observer bundled in the Vungle SDK (obfuscated vc.b).
package vc;

import android.content.Context;
import android.os.Handler;

import ca.a1_2;
import xc.f_2;

public class b_2 {
    public b_2(Handler handler, Context context, a1_2 observerArgument, f_2 registry) {
    }
}
