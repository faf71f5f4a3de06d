package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Controls how much media a player buffers. */
public interface LoadControl {
}
