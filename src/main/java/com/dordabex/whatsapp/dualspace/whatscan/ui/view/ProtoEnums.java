/*
 * Holder class for Numbered; it has no state and only nests that interface.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ProtoEnums {
    /** An enum constant with a wire number. */
    public interface Numbered {
        int getNumber();
    }
}
