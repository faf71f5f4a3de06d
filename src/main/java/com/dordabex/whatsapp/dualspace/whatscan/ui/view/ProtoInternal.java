/*
 * Holder for EnumValue; it nests that interface and has no state of its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ProtoInternal {
    /** An enum constant with a fixed code. */
    public interface EnumValue {
        int getCode();
    }
}
