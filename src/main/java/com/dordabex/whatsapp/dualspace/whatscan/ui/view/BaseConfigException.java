/*
 * A checked exception carrying an int status. The shorter constructors all pass through the
 * four-argument one, which fills in a null cause and status 0.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A config error with a status code (0 when none is given). */
public class BaseConfigException extends Exception {
    public final int status;

    public BaseConfigException(String message) {
        this(message, null, 0);
    }

    public BaseConfigException(String message, Throwable cause) {
        this(message, cause, 0);
    }

    public BaseConfigException(String message, int status) {
        this(message, null, status);
    }

    public BaseConfigException(String message, Throwable cause, int status) {
        super(message, cause);
        this.status = status;
    }
}
