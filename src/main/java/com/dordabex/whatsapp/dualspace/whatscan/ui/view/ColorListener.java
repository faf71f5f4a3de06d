/*
 * A callback that receives one ColorInfo per call.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface ColorListener {
    void onColor(ColorInfo colorInfo);
}
