/*
 * Holds one shared sentinel object, exposed as a static field through @JvmField.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

object ConditionFalseHolder {
    @JvmField
    val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")
}
