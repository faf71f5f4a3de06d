/*
 * Finishes the use guide on every tap, exactly as NextClickListener does, so either button ends
 * the guide and returns to the screen below.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide.UseGuideActivity;

/**
 * Closes the use guide.
 */
public final class OkClickListener implements View.OnClickListener {
    public final UseGuideActivity activity;

    public OkClickListener(UseGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
