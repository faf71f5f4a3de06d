package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Hears from an ad provider. */
public interface ProviderCallback {
}
