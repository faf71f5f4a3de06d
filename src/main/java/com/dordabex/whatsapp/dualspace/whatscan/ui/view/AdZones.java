/*
 * Caches one zone wrapper per id for the whole process. find is synchronized, so concurrent
 * lookups of a new id create it only once.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.HashMap;
import java.util.Map;

/** The known ad zones by id. */
public final class AdZones {
    private static final Map<String, AdColonyZoneWrapper> zones = new HashMap<>();

    /** The zone with this id, made on first use. */
    public static synchronized AdColonyZoneWrapper find(String zoneId) {
        AdColonyZoneWrapper zone = zones.get(zoneId);
        if (zone == null) {
            zone = new AdColonyZoneWrapper(zoneId);
            // zoneId is set again after construction, so the field holds the lookup id whatever
            // the constructor does.
            zone.zoneId = zoneId;
            zones.put(zoneId, zone);
        }
        return zone;
    }
}
