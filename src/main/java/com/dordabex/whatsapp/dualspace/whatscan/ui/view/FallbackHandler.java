/*
 * A single static handler slot; it is volatile, so a handler set on one thread is seen by the
 * others.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** What runs instead of a monitor command that cannot run; set in instance by its provider. */
public abstract class FallbackHandler {
    public static volatile FallbackHandler instance;

    public abstract void handle();
}
