// Stand-in for AdMob's AdFormat (com.google.android.gms.ads): the formats a signal query is made for.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
