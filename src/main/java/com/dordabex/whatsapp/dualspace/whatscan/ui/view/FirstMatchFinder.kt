/*
 * Stores the first visited descriptor that passes the predicate in a shared reference, which
 * callers read directly or through getResult.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.jvm.internal.Ref

class FirstMatchFinder(
    val found: Ref.ObjectRef<CallableDescriptor?>,
    val predicate: (CallableDescriptor) -> Boolean
) : Finder<CallableDescriptor>() {

    override fun getResult(): CallableDescriptor? {
        return this.found.element
    }

    override fun visit(current: CallableDescriptor) {
        // Once a match is stored, later descriptors are ignored and the predicate is not called
        // again.
        if (this.found.element == null && this.predicate(current)) {
            this.found.element = current
        }
    }

    /**
     * True while nothing is stored, false afterward; the argument is not read.
     */
    override fun isDone(current: CallableDescriptor): Boolean {
        return this.found.element == null
    }
}
