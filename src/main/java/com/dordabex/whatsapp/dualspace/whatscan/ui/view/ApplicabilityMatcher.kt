/*
 * Two-argument predicate that is true only when an enum constant's entry name string equals the
 * applicability type's targetName.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.jvm.internal.Lambda

object ApplicabilityMatcher : Lambda<Boolean>(2), Function2<EnumConstant, QualifierApplicabilityType, Boolean> {
    
    override fun invoke(constant: EnumConstant, type: QualifierApplicabilityType): Boolean {
        return constant.enumEntryName.asString() == type.targetName
    }
}
