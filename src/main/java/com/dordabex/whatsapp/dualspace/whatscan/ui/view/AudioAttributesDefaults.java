package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** How a player seeks (ExoPlayer's SeekParameters); only the default is used. */
public final class AudioAttributesDefaults {
    public static final AudioAttributesDefaults DEFAULT = new AudioAttributesDefaults();
}
