package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Describes the media one load brought. */
public class MediaData {
}
