/*
 * Opens MultiAccountHomeActivity from MainActivity. It serves both as a view listener and as the
 * action OnGuideMultiAccountsClickListener calls directly after closing its guide.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity;

public final class OnMultiAccountsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnMultiAccountsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is not used. The intent carries no flags or extras, so
     * MultiAccountHomeActivity opens on top of MainActivity, which stays in the back stack.
     */
    @Override
    public final void onClick(View view) {
        // The held activity is checked for null before it starts the screen; the label this$0 is
        // passed as it stands.
        NullChecks.checkParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, MultiAccountHomeActivity.class));
    }
}
