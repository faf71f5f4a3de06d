/*
 * Declares one callback that takes each WebEvent as it arrives.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/** Receives web page events. */
interface WebEventListener {
    fun onEvent(event: WebEvent)
}
