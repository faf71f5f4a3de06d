package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Provides one component. */
public interface ComponentProvider<T> {
}
