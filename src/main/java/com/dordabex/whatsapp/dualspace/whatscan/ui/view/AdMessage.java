/*
 * Mutable pair of fields; both start null until they are set.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A message from the ad bridge: its type and JSON payload. */
public class AdMessage {
    public String type;
    public JsonWrapper payload;
}
