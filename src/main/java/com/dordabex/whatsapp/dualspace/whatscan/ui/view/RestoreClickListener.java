package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;
import android.widget.Toast;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity;

/**
 * Restore: reads the owned purchases again. A subscribed user leaves the paywall; otherwise a toast
 * says nothing was found.
 */
public final class RestoreClickListener implements View.OnClickListener {
    public final SubscribeActivity activity;

    public RestoreClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (AccountChecker.INSTANCE.isVip()) {
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.no_purchase_found, Toast.LENGTH_SHORT).show();
        }
    }
}
