/*
 * volatile makes a stored instance visible to every thread.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** The one registrar of library versions; made on first use. */
public class VersionRegistrar {
    public static volatile VersionRegistrar instance;
}
