/*
 * Starts activities from the application object.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb;

public final class IntentLauncher {
    /** Starts the intent's activity from the application, in a new task. */
    public static void launch(Intent intent) {
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; addFlags also
        // changes the caller's intent.
        AppWhatsWeb.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
