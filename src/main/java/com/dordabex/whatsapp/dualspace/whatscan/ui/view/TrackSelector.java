package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Selects the tracks a player plays. */
public interface TrackSelector {
}
