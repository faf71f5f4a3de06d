/*
 * On click, opens the ad view's clickUrl through an ACTION_VIEW intent, then reports a click for
 * that view's ad session id to the runtime controller's session manager.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class AdClickListener implements View.OnClickListener {
    public final WebContainerChild adView;

    public AdClickListener(WebContainerChild adWebView) {
        this.adView = adWebView;
    }

    @Override
    public final void onClick(View view) {
        IntentLauncher.launch(new Intent("android.intent.action.VIEW", Uri.parse(this.adView.clickUrl)));
        AdColonyRuntime.controller().sessionManager().reportClick(this.adView.getAdSessionId());
    }
}
