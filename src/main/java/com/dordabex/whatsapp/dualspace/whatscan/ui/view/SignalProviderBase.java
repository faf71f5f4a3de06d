/*
 * A base class with one behaviour: it passes the message straight to the handler's onFailure. A
 * null handler throws NullPointerException there.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** What signal providers share: failing a request. */
public abstract class SignalProviderBase {
    /** Tells the handler the signal could not be had. */
    public void reportError(String message, SignalHandler signalHandler, SignalRequestExtras info) {
        signalHandler.onFailure(message);
    }
}
