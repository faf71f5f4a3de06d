/*
 * Enum with a single constant, so AB_TEST is the only possible mode.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** How the ad network is chosen: per install, as an A/B test group. */
public enum AdLayerMode {
    AB_TEST
}
