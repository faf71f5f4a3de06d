/*
 * Holds one static hook with an empty body, so calling it has no effect.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * What the home screen does when one of its banners' ads closes: the banner stays, so nothing.
 */
public final class AdHelper {
    public static void onClose() {
    }
}
