// Stand-in for Google Mobile Ads (AdMob) AdMobAdapter: the key under which AdMob request extras are passed.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
