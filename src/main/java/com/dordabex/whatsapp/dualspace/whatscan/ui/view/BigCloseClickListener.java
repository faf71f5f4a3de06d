/*
 * Hides only the big card's container on a tap. The small card and the banner keep their
 * visibility.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.view.View;

/** Closes the big promotion card. */
public final class BigCloseClickListener implements View.OnClickListener {
    public final UniversalADView adView;

    public BigCloseClickListener(UniversalADView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View view) {
        adView.bigContainer.setVisibility(View.GONE);
    }
}
