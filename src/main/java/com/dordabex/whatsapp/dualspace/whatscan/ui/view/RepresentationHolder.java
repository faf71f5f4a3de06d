package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** One representation of a media stream: its format. */
public class RepresentationHolder {
    public Format format;
}
