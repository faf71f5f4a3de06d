/*
 * Builds one component, looking up what it needs in the given container.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Makes a component from the others in its container. */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
