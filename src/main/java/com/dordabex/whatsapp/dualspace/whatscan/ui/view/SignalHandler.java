/*
 * A result contract with two outcomes: onSignal carries a placement id with its signal object, and
 * onFailure carries a message.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Receives the signal of a placement, or why there is none. */
public interface SignalHandler {
    void onSignal(String placementId, Object signal);

    void onFailure(String message);
}
