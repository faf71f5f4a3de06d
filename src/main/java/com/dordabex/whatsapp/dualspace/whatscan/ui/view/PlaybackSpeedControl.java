package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Controls the playback speed of live streams. */
public interface PlaybackSpeedControl {
}
