/*
 * Holds one shared DEFAULT instance that carries no fields.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** How a player seeks; only the default is used. */
public final class SeekParameters {
    public static final SeekParameters DEFAULT = new SeekParameters();
}
