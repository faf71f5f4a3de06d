/*
 * A single-method callback for AdMessage values, usable as a Java lambda.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface MessageObserver {
    void onMessage(AdMessage message);
}
