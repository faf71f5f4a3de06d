/*
 * Holds the Event callback, which receives each listener typed as Object.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A set of listeners; an Event is what is delivered to each of them. */
public final class ListenerGroup {
    public interface Event {
        void invoke(Object listener);
    }
}
