// Stand-in for the Vungle SDK's session tracker (obfuscated com.vungle.warren.x1; not served). It drops the events.
package com.vungle.warren;

import com.vungle.warren.model.q_2;

public class x1_2 {
    private static final x1_2 INSTANCE = new x1_2();

    public static x1_2 b() {
        return INSTANCE;
    }

    public void e(q_2 data) {
    }
}
