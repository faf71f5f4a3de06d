/*
 * A two-argument Node predicate that answers false for every pair, shared through INSTANCE.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.jvm.internal.Lambda

class FalseComparator : Lambda<Boolean>(2), Function2<Node, Node, Boolean> {

    override fun invoke(first: Node, second: Node): Boolean {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE = FalseComparator()
    }
}
