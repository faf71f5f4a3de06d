/*
 * Unchecked exception with two constructors, one taking a message and one taking a message and a
 * cause. Both pass their arguments straight to RuntimeException.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message) {
        super(message);
    }

    public WrappedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
