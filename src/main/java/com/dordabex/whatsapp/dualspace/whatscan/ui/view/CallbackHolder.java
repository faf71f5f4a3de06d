/*
 * A namespace for the empty Callback interface.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class CallbackHolder {
    /** A callback; it declares nothing to call. */
    public interface Callback {
    }
}
