/*
 * Holds two fixed index arrays: one with every index from 0 to 5, and one that leaves out 3 and 4.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class IndexTables {
    public static final int[] PARTIAL_INDICES;
    public static final int[] ALL_INDICES;

    static {
        PARTIAL_INDICES = new int[]{0, 1, 2, 5};
        ALL_INDICES = new int[]{0, 1, 2, 3, 4, 5};
    }
}
