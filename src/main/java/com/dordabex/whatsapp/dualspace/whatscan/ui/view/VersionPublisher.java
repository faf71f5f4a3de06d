/*
 * Holds a version set and a registrar handed in at construction; the set reference is stored as
 * given.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Set;

/** Publishes the registered library versions. */
public class VersionPublisher {
    public final Set<LibraryVersion> versions;
    public final VersionRegistrar registrar;

    public VersionPublisher(Set<LibraryVersion> versions, VersionRegistrar registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
