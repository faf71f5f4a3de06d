/*
 * Called with the set of changed config keys, wrapped in a ConfigUpdate.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate update);
}
