/*
 * Two-value enum naming the kind of full-screen ad.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The kind of full-screen ad AppOpenAdManager shows. */
public enum FullScreenAdType {
    OPEN_AD,
    INTERS_AD
}
