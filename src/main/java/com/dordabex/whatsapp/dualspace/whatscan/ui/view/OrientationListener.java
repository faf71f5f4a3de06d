/*
 * Watches device sensor rotation and copies the activity's configured orientation into
 * AppOpenAdManager.orientation on every event.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/** Keeps the manager's orientation equal to the shown activity's. */
public final class OrientationListener extends OrientationEventListener {
    public final AppOpenAdManager manager;
    public final Activity activity;

    public OrientationListener(AppOpenAdManager manager, Context context, Activity activity) {
        super(context);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        // The sensor angle is ignored; the stored value is the Configuration orientation constant,
        // which changes only when the activity's configuration does. Nothing is recorded until the
        // listener is enabled.
        manager.orientation = activity.getResources().getConfiguration().orientation;
    }
}
