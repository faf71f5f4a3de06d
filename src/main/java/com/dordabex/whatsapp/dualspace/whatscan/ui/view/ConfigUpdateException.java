/*
 * A checked exception that carries a message and its underlying cause.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class ConfigUpdateException extends Exception {
    public ConfigUpdateException(String message, Throwable cause) {
        super(message, cause);
    }
}
