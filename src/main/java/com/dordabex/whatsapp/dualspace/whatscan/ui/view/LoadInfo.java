package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Describes one load. */
public class LoadInfo {
}
