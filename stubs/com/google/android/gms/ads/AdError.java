// Stand-in for Google Mobile Ads (AdMob) AdError.
package com.google.android.gms.ads;

public class AdError {
    /**
     * Arguments ignored here, unlike AdMob.
     */
    public AdError(int code, String message, String domain) {
    }
}
