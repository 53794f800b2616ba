// Stand-in for AppLovin MAX MaxNativeAdView. No ad fills, so the stand-in SDK never creates one.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
