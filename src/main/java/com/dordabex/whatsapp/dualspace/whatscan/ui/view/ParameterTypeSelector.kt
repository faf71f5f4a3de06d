/*
 * Given a callable, returns the type of its value parameter at the stored parameter's index.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.jvm.internal.Lambda

class ParameterTypeSelector(val parameter: ValueParameterDescriptor) :
    Lambda<KotlinType>(1), Function1<CallableDescriptor, KotlinType> {

    override fun invoke(it: CallableDescriptor): KotlinType {
        return it.valueParameters[parameter.index].type
    }
}
