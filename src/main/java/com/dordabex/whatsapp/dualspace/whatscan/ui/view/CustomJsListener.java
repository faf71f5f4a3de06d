/*
 * Reacts to web events by handing each one to ScriptHost.handleEvent, along with a callback that
 * injects the event config's "custom_js" string into the same host.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import kotlin.Unit;

public final class CustomJsListener implements WebEventListener {
    public final ScriptHost host;

    public CustomJsListener(ScriptHost host) {
        this.host = host;
    }

    @Override
    public void onEvent(WebEvent event) {
        ScriptHost.handleEvent(host, event, () -> {
            host.injectScript(event.config.getString("custom_js"));
            return Unit.INSTANCE;
        });
    }
}
