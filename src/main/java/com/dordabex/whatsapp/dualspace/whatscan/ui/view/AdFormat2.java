package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The kind of full-screen ad AppOpenAdManager shows. */
public enum AdFormat2 {
    OPEN_AD,
    INTERS_AD
}
