/*
 * Hands the tap to MainActivity.showWebFragment, which decides how the page appears; this listener
 * adds no checks, ads or logging of its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;

/** The home screen's WhatsApp Web button: shows the web page over the home screen. */
public final class OnWhatsWebClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnWhatsWebClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showWebFragment();
    }
}
