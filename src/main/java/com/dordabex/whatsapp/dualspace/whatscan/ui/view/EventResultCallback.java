package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Hears how an upload of events went. */
public interface EventResultCallback {
}
