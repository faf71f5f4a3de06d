/*
 * Starts StatusSaverActivity from MainActivity with a plain explicit intent; no data passes to the
 * new screen.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity;

/** The home screen's status saver button. */
public final class OnStatusSaverClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnStatusSaverClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The view argument is not read, so several views can share one instance.
        activity.startActivity(new Intent(activity, StatusSaverActivity.class));
    }
}
