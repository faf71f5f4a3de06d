/*
 * Closes MainActivity's new-user guide overlay by hiding the groupGuideMask group and stopping the
 * hand animation, reading both views from mLayoutMainBinding.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.databinding.LayoutMainBinding;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;

/** A tap beside the highlighted button closes the new-user guide. */
public final class OnGuideDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnGuideDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LayoutMainBinding main = activity.mLayoutMainBinding;
        main.groupGuideMask.setVisibility(View.GONE);
        // Hiding the group alone would leave the hand animating while unseen.
        // OnGuideWhatsWebClickListener reuses this listener for the same cleanup.
        main.ivGuideHand.cancelAnimation();
    }
}
