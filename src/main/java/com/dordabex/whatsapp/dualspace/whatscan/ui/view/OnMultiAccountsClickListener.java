package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity;

public final class OnMultiAccountsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnMultiAccountsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The clicked view is not used. The intent carries no flags or extras, so
     * MultiAccountHomeActivity opens on top of MainActivity, which stays in the back stack.
     */
    @Override
    public final void onClick(View it) {
        Activity mainActivity = this.activity;
        int i = MainActivity.DEFAULT_INDEX;
        NullChecks.checkParameter(mainActivity, "this$0");
        mainActivity.startActivity(new Intent(mainActivity, MultiAccountHomeActivity.class));
    }
}
