/*
 * Declaration descriptor reporting visibility and abstract, expect and final flags.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

interface MemberWithModality : DeclarationDescriptor {
    fun getVisibility(): Visibility

    fun isAbstract(): Boolean

    fun isExpect(): Boolean

    fun isFinal(): Boolean
}
