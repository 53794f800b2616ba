// Stand-in for Google Mobile Ads (AdMob) AdRequest.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final class Builder {
        /**
         * Extras are dropped here, unlike AdMob.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
