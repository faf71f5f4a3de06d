/*
 * Click handler that finishes the PathGuideActivity it was built with.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.PathGuideActivity;

public final class PathGuideCloseListener implements View.OnClickListener {

    public final PathGuideActivity activity;

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so one instance can serve several views.
        activity.finish();
    }

    public PathGuideCloseListener(PathGuideActivity activity) {
        this.activity = activity;
    }
}
