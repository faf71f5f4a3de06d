// Stand-in for AdMob's AdRequest (com.google.android.gms.ads): the request handed to the loaders; it carries
// nothing, since the stand-in loaders never fill.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
