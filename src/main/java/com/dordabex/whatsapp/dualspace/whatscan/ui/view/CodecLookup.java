/*
 * Holds only the Scorer callback, which maps one candidate object to an int score.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Looks up codecs; a Scorer ranks each candidate (higher is preferred). */
public final class CodecLookup {
    public interface Scorer {
        int getScore(Object codecInfo);
    }
}
