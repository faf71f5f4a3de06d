/*
 * Holds two types with no members: MediaPeriodId, which MediaSourceList events carry, and Factory,
 * which MediaSourceFactorySupplier makes.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** A source of media; a MediaPeriodId names one period of it. */
public interface MediaSource {
    class MediaPeriodId {
    }

    /** Makes media sources for a player. */
    class Factory {
    }
}
