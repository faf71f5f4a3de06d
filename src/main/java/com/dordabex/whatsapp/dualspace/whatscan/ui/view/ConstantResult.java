/*
 * A component factory that ignores the container given to create and always returns its
 * construction-time value.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class ConstantResult implements ComponentFactory {
    public final Object value;

    public ConstantResult(Object value) {
        this.value = value;
    }

    @Override
    public final Object create(ComponentContainer context) {
        return value;
    }
}
