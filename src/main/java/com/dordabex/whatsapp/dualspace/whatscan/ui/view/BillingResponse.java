/*
 * A mutable holder for a billing response code and its debug message.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A billing reply: its response code and debug message. */
public class BillingResponse {
    public int responseCode;
    public String debugMessage;
}
