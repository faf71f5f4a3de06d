// Stand-in for AdMob's MediaContent (com.google.android.gms.ads): the media of a native ad. The app only checks
// it for null.
package com.google.android.gms.ads;

public interface MediaContent {
}
