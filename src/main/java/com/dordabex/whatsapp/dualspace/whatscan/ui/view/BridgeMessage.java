/*
 * A plain mutable holder. type and payload are null until assigned.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A message from the native bridge: its type and JSON payload. */
public class BridgeMessage {
    public String type;
    public JsonWrapper payload;
}
