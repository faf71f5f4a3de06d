/*
 * Declares the listener through which PlayerStatus values are delivered.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The player as listeners see it. */
public interface PlayerApi {
    interface Listener {
        void onPlayerEvent(PlayerStatus state);
    }
}
