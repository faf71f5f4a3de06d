/*
 * Holds a single mutable PlayerStatus reference, null until assigned.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The player's internal side: its current state. */
public class PlayerCore {
    public PlayerStatus playerState;
}
