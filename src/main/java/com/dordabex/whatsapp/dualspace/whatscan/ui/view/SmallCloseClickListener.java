/*
 * Hides the view's smallContainer with GONE, so it also stops taking layout space. Nothing in this
 * listener shows it again.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

/** Closes the small promotion card. */
public final class SmallCloseClickListener implements View.OnClickListener {
    public final UniversalADView adView;

    public SmallCloseClickListener(UniversalADView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View view) {
        adView.smallContainer.setVisibility(View.GONE);
    }
}
