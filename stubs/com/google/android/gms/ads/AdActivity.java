// Stand-in for AdMob's AdActivity (com.google.android.gms.ads): the activity full-screen ads run in. The app only
// tests for it (instanceof / class); nothing starts it, since the stand-in ads never fill.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
