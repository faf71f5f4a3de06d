/*
 * Carries the set of changed keys; the set is stored as given, not copied.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Set;

/** The config keys that changed. */
public class ConfigUpdate {
    public final Set<String> updatedKeys;

    public ConfigUpdate(Set<String> updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
}
