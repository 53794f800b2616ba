// Stand-in for AppLovin MAX MaxAdViewAdListener (banner listener).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
}
