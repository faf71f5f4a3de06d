package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedHelpActivity;

public final class RecoverDeletedHelpClickListener implements View.OnClickListener {

    public final RecoverDeletedActivity activity;

    public RecoverDeletedHelpClickListener(RecoverDeletedActivity recover_deleted_activity) {
        this.activity = recover_deleted_activity;
    }

    @Override
    public final void onClick(View view) {
        Activity this$0 = this.activity;
        // The current activity is not finished, so pressing back on the help screen returns here.
        this$0.startActivity(new Intent(this$0, RecoverDeletedHelpActivity.class));
    }
}
