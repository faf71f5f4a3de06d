/*
 * Declares the one value a host supplies: an integer app id, read through getAppId.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** What the host gives the config client: its app id. */
public interface TncConfig {
    int getAppId();
}
