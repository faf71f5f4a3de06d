/*
 * Plain mutable holder; nothing here rejects a null or empty token.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** What an acknowledge request names: the purchase token. */
public class AcknowledgeParams {
    public String purchaseToken;
}
