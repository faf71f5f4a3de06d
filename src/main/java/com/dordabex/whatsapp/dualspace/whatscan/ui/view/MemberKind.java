/*
 * Enum of four member kinds, each with a fixed integer code from 0 to 3 that getCode returns.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public enum MemberKind implements ProtoInternal.EnumValue {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);
    
    public final int code;

    private MemberKind(int i) {
        this.code = i;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
