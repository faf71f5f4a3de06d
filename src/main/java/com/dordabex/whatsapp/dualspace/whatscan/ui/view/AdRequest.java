/*
 * Mutable holder for one zone id, null until it is assigned.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A request for an ad in a zone. */
public class AdRequest {
    public String zoneId;
}
