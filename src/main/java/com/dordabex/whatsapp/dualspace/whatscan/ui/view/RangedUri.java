package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A byte range of a URI; a length of -1 runs to the end. */
public class RangedUri {
    public final String uri;
    public final long start;
    public final long length;

    public RangedUri(String uri, long start, long length) {
        this.uri = uri;
        this.start = start;
        this.length = length;
    }
}
