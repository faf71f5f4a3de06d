/*
 * Keeps one transparency flag in a public field, set through setTransparent.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import kotlin.jvm.functions.Function0;

/** A web view host whose background may be transparent. */
public class ColorSchemeHost {
    public boolean transparent;

    /** Applies a colour change by running block. */
    public static void runWithColor(ColorSchemeHost host, ColorInfo colorInfo, Function0<?> block) {
        // The block runs once, synchronously, on the caller's thread.
        block.invoke();
    }

    public static void setTransparent(ColorSchemeHost host, boolean transparent) {
        host.transparent = transparent;
    }
}
