// Stand-in for AdMob's LoadAdError (com.google.android.gms.ads): the error a failed load reports. The stand-in
// loaders always report code 3, "No fill.".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
