/*
 * Builds a VersionPublisher from every LibraryVersion registered in the container and the
 * VersionRegistrar held in VersionRegistrar.instance, creating that registrar on first use. The
 * stateless INSTANCE can be reused, and each create call returns a new publisher.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Set;

public final class VersionPublisherFactory implements ComponentFactory {
    public static final VersionPublisherFactory INSTANCE = new VersionPublisherFactory();

    @Override
    public final Object create(ComponentContainer container) {
        Set<LibraryVersion> versions = container.setOf(ComponentKey.of(LibraryVersion.class));
        VersionRegistrar registrar = VersionRegistrar.instance;
        // Lazily creates the shared registrar with double-checked locking
        if(registrar == null) {
            synchronized(VersionRegistrar.class) {
                // Re-read inside the lock so that a thread which waited does not replace a
                // registrar another thread has just stored.
                registrar = VersionRegistrar.instance;
                if(registrar == null) {
                    registrar = new VersionRegistrar();
                    VersionRegistrar.instance = registrar;
                }
            }
        }

        return new VersionPublisher(versions, registrar);
    }
}
