// Stand-in for AppLovin MAX MaxAd: not served on Maven Central. No ad fills, so no instance ever exists.
package com.applovin.mediation;

public interface MaxAd {
}
