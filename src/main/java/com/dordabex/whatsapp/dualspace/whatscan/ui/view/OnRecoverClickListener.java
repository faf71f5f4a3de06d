/*
 * Starts RecoverDeletedActivity from MainActivity with an explicit intent that carries no extras
 * or flags.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity;

/** The home screen's recover button: opens the recovered messages. */
public final class OnRecoverClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnRecoverClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is not read, so every view given this listener opens the same screen.
        activity.startActivity(new Intent(activity, RecoverDeletedActivity.class));
    }
}
