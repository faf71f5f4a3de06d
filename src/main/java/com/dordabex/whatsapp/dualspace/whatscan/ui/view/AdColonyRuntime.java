/*
 * Lazily creates the single ad controller. Both methods lock the class, so concurrent first calls
 * share one instance.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Holds the one ad controller; the SDK counts as initialized once it exists. */
public final class AdColonyRuntime {
    private static AdColonyController controller;

    /**
     * Only true after controller() has run; asking does not create the controller.
     */
    public static synchronized boolean isInitialized() {
        return controller != null;
    }

    public static synchronized AdColonyController controller() {
        if (controller == null) {
            controller = new AdColonyController();
        }
        return controller;
    }
}
