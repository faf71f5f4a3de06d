/*
 * Opens the recover-deleted help screen when the attached view is clicked.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedHelpActivity;

public final class RecoverDeletedHelpClickListener implements View.OnClickListener {

    public final RecoverDeletedActivity activity;

    public RecoverDeletedHelpClickListener(RecoverDeletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The intent is explicit and uses the recover-deleted activity as its Context, and no
        // extras are added.
        activity.startActivity(new Intent(activity, RecoverDeletedHelpActivity.class));
    }
}
