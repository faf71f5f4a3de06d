/*
 * Constant holding a Boolean whose type is the module's built-in boolean primitive type; if that
 * lookup returns null, it is reported and a NullPointerException is thrown.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class BooleanConstantValue(value: Boolean) : ConstValue<Boolean>(value) {
    override fun getType(module: ModuleInfo): TypeInfo {
        val builtIns = module.builtIns
        val booleanType = builtIns.primitiveType(PrimitiveKind.BOOLEAN)
        if (booleanType != null) {
            return booleanType
        }
        BuiltIns.reportNull(63)
        throw NullPointerException()
    }
}
