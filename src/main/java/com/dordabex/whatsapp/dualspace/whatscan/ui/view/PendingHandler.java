package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Waits for a provider that is not available yet. */
public interface PendingHandler<T> {
}
