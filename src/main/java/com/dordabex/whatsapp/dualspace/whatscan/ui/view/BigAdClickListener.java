/*
 * The big card's button reuses SmallAdClickListener unchanged, passing the activity and ad info
 * straight through.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;

/** The big promotion card's button; it does what the small one does. */
public final class BigAdClickListener extends SmallAdClickListener {
    public BigAdClickListener(Activity activity, AdInfo adInfo) {
        super(activity, adInfo);
    }
}
