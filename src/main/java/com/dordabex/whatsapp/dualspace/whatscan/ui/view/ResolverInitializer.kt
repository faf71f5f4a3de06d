/*
 * Computes the owner's scope by calling its computeScope function with its key and casting the
 * result to ResolvedScope.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

class ResolverInitializer(private val owner: ScopeHolder) : () -> ResolvedScope {
    override fun invoke(): ResolvedScope {
        return owner.computeScope.invoke(owner.key) as ResolvedScope
    }
}
