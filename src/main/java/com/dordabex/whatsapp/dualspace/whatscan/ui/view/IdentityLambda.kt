/*
 * A singleton function that returns its argument unchanged, for any (Any?) -> Any? slot.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

public object IdentityLambda : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? = x
}
