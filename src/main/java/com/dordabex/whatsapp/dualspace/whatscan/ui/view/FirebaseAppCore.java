/*
 * Abstract base with a mutable components container; subclasses supply the persistence key.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** An app instance: its components and the key its settings are stored under. */
public abstract class FirebaseAppCore {
    public ComponentContainer components;

    public abstract String getPersistenceKey();
}
