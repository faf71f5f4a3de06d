/*
 * Launches StatusSaverGuideActivity with an explicit intent. The status saver stays in the back
 * stack below it, so the guide's back listener returns there by finishing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide.StatusSaverGuideActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity;

/**
 * Help icon of the status saver: opens its guide.
 */
public final class StatusSaverGuideClickListener implements View.OnClickListener {
    public final StatusSaverActivity activity;

    public StatusSaverGuideClickListener(StatusSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, StatusSaverGuideActivity.class));
    }
}
