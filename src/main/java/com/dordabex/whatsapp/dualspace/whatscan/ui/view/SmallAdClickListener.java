/*
 * Holds the activity and the AdInfo from construction. Each click passes adInfo.packageName to
 * UniversalADView.openAppOrStore, which chooses between launching the app and opening its store
 * page.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.view.View;

/**
 * The house promotion's button: opens the advertised app, or its store page.
 */
public class SmallAdClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AdInfo adInfo;

    public SmallAdClickListener(Activity activity, AdInfo adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }

    @Override
    public void onClick(View view) {
        UniversalADView.openAppOrStore(activity, adInfo.packageName);
    }
}
