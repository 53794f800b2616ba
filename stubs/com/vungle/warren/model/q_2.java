// Stand-in for the Vungle SDK's session event data (obfuscated com.vungle.warren.model.q; not served).
package com.vungle.warren.model;

import com.google.gson.JsonObject;

public class q_2 {
    public q_2(int event, JsonObject data) {
    }
}
