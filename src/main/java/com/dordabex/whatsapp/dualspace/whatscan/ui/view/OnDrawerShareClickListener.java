/*
 * Shares a text message through the system chooser: share_text is formatted with the app name and
 * the package name and sent as text/plain in EXTRA_TEXT.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.view.View;

import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity;

/** The drawer's share entry: shares the app's store link as text. */
public final class OnDrawerShareClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OnDrawerShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The share_text resource must take its arguments in this order, app name first and
        // package name second.
        String text = activity.getString(R.string.share_text, activity.getString(R.string.app_name), activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in createChooser shows the picker with the share title on every tap,
        // instead of going straight to a remembered default app.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
