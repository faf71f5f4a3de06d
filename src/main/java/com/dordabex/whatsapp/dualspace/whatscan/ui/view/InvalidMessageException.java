/*
 * Parse error that keeps the partly built message for the caller.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.IOException;

/** The input is not a valid message; unfinishedMessage holds what was parsed before the error. */
public class InvalidMessageException extends IOException {
    /**
     * Null until a parser sets it.
     */
    public ProtoMessage unfinishedMessage;

    public InvalidMessageException(String message) {
        super(message);
    }
}
