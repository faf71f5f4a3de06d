/*
 * Predicate that accepts a member only when its isExpect flag is false.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

object NotSyntheticFilter :  ArityFunction(1), UnaryFunction<MemberElement, Boolean> {
    override fun invoke(it: MemberElement): Boolean= !it.isExpect

}
