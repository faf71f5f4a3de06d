/*
 * Gives one shared instance of a TypeQualifierHolder subclass that adds nothing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class EmptyTypeQualifierHolder : TypeQualifierHolder() {
    companion object {
        @JvmField
        val INSTANCE = EmptyTypeQualifierHolder()
    }
}
