/*
 * Plain mutable holder: the text fields start null and the numeric ones -1 until they are set.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A media track's format. Unknown numbers are -1. */
public class Format {
    public String id;
    public int bitrate = -1;
    public String mimeType;
    public String codecs;
    public int channelCount = -1;
    public int sampleRate = -1;
}
