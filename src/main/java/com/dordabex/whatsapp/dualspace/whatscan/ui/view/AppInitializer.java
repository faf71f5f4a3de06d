/*
 * The first getInstance call creates AdManager3's instance along with its own. The method is
 * synchronized, so two threads cannot both create them. initialize only makes that first call.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * Sets up the ad layer once per process: until it has run, AdManager3.getInstance() is null.
 */
public final class AppInitializer {
    private static AppInitializer instance;

    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
            AdManager3.instance = new AdManager3();
        }
        return instance;
    }

    public static void initialize() {
        getInstance();
    }
}
