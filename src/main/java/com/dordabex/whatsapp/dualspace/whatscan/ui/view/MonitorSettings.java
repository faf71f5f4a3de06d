/*
 * A single getter for the placement id string the monitor uses.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** What the monitor is set up with. */
public interface MonitorSettings {
    String getPlacementId();
}
