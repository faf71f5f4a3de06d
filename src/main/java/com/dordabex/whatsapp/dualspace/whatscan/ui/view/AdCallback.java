package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** What AppOpenAdManager shows when the app returns to the foreground (an AdDisplayRule). */
public interface AdCallback {
}
