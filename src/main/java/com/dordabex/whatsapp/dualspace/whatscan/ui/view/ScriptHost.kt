/*
 * Wraps an AgentWeb and runs JavaScript in its page through jsAccessEntrace.callJs, passing no
 * result callback.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.just.agentweb.AgentWeb

/** Runs scripts in the page of an AgentWeb for the web events handed to it. */
class ScriptHost(private val agentWeb: AgentWeb) {
    fun injectScript(script: String?) {
        // A null script returns early without calling into the page.
        agentWeb.jsAccessEntrace.callJs(script ?: return, null)
    }

    companion object {
        /** Runs the listener's action for the event. */
        @JvmStatic
        fun handleEvent(host: ScriptHost, event: WebEvent, action: () -> Unit) {
            // The action runs at once, on the caller's thread.
            action()
        }
    }
}
