/*
 * Passes each ColorInfo it receives to its host through ColorSchemeHost.runWithColor, with a
 * callback that sets the host's transparent flag from the color text.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ColorSchemeListener implements ColorListener {
    public final ColorSchemeHost host;

    @Override
    public final void onColor(final ColorInfo colorInfo) {
        ColorSchemeHost.runWithColor(this.host, colorInfo, new Function0() {
            @Override
            public Object invoke() {
                // The flag is true only when textEquals matches the color against "transparent";
                // any other color passes false.
                ColorSchemeHost.setTransparent(ColorSchemeListener.this.host, CoreUtils.Helpers.textEquals(colorInfo.color, "transparent"));
                return Unit.INSTANCE;
            }
        });
    }

    public ColorSchemeListener(ColorSchemeHost host) {
        this.host = host;
    }
}
