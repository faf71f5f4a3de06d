/*
 * Map equality helper.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Map;
import java.util.Objects;

public final class MapUtils {
    /** Whether both maps hold the same entries. */
    public static boolean mapsEqual(Map<?, ?> a, Map<?, ?> b) {
        // Two nulls give true and one null gives false; otherwise Map.equals compares entries,
        // ignoring order and map class.
        return Objects.equals(a, b);
    }
}
