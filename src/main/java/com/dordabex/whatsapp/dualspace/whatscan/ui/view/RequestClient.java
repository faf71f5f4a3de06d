package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Sends requests. */
public interface RequestClient {
}
