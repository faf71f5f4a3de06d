package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Marks the constructor a builder uses. */
public final class InitMarker {
}
