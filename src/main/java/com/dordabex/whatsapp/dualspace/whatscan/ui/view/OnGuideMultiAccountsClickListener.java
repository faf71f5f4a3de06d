/*
 * Handles a tap on the multi accounts guide. It hides groupGuideMultiAccount, stops
 * ivGuideHandMultiAccounts, then hands the same view to a fresh OnMultiAccountsClickListener.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.databinding.LayoutMainBinding;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;

/** A tap on the highlighted multi accounts button closes its guide and opens it. */
public final class OnGuideMultiAccountsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnGuideMultiAccountsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LayoutMainBinding main = activity.mLayoutMainBinding;
        main.groupGuideMultiAccount.setVisibility(View.GONE);
        main.ivGuideHandMultiAccounts.cancelAnimation();
        // The guide is closed before the screen opens, so the overlay is already gone when the
        // user comes back. A new listener per tap is enough because it holds only the activity.
        new OnMultiAccountsClickListener(activity).onClick(view);
    }
}
