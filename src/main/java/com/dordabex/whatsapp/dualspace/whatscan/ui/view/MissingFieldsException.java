/*
 * An unchecked exception with one fixed message, so callers need not declare it.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class MissingFieldsException extends RuntimeException {
    public MissingFieldsException() {
        super("Message was missing required fields.");
    }
}
