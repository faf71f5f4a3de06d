/*
 * Declares PlayerStatus and its nested Details, both fieldless types passed to listeners.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The player's state; Details describes one state change. */
public class PlayerStatus {
    public static class Details {
    }
}
