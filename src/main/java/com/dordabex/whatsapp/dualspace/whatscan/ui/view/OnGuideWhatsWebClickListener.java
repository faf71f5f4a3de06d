/*
 * Chains two home-screen listeners on each tap: OnGuideDismissClickListener hides the guide mask
 * and hand, then OnWhatsWebClickListener calls showWebFragment.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;

/** A tap on the highlighted WhatsApp Web button closes the guide and opens it. */
public final class OnGuideWhatsWebClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnGuideWhatsWebClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first clears the mask before showWebFragment runs, so the guide is not left
        // over the page.
        new OnGuideDismissClickListener(activity).onClick(view);
        new OnWhatsWebClickListener(activity).onClick(view);
    }
}
