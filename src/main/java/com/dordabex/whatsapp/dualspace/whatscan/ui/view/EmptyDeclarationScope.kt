/*
 * Base class scope with no receiver parameter and no extra properties. It builds each method
 * signature straight from the given return type and parameters, with null, false and an empty list
 * filling the other slots.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

abstract class EmptyDeclarationScope(c: LazyTypeContext) :
    ClassDeclarationScope(c, null) {
    override fun receiverParameter(): ReceiverInfo? {
        return null
    }

    override fun resolveMethodSignature(
        method: JavaMethodInfo,
        methodTypeParameters: List<TypeParameterInfo>,
        returnType: TypeInfo,
        valueParameters: List<ValueParameterInfo>
    ): ClassDeclarationScope.MethodSignature {
        return ClassDeclarationScope.MethodSignature(
            returnType,
            null,
            valueParameters,
            methodTypeParameters,
            false,
            emptyList()
        )
    }

    /**
     * Leaves result untouched, so a lookup by name adds no properties here.
     */
    override fun collectNonDeclaredProperties(name: SymbolName, result: MutableCollection<PropertyInfo>) {

    }
}
