/*
 * Receives each BridgeMessage handed to it; its single method makes it a lambda target.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface MessageHandler {
    void handle(BridgeMessage message);
}
