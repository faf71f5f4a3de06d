/*
 * Receives each message the native bridge delivers, one call per message.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface BridgeListener {
    void onMessage(BridgeMessage message);
}
