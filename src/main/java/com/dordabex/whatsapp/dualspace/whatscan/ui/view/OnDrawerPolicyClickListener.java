/*
 * Opens SocialPolicyProgressBarActivity from the drawer and hands it a store page address under
 * its EXTRA_URL key.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;

import magic.mobile.tech.SocialPolicyProgressBarActivity;

/**
 * The drawer's privacy policy entry. The code names no policy address, so the app's store page,
 * which links its privacy policy, is shown.
 */
public final class OnDrawerPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnDrawerPolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SocialPolicyProgressBarActivity.class);
        // The address is built at click time from getPackageName, so it follows the installed
        // application id instead of a fixed string; for example, a package a.b appends id=a.b to
        // the fixed prefix.
        intent.putExtra(SocialPolicyProgressBarActivity.EXTRA_URL,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(intent);
    }
}
