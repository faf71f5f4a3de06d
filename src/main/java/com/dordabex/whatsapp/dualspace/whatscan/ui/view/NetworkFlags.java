/*
 * The flag is static and volatile, so a write on one thread is seen by readers on every other
 * thread.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class NetworkFlags {
    /** Set once the network client has been set up for a process. */
    public static volatile boolean enabled;
}
