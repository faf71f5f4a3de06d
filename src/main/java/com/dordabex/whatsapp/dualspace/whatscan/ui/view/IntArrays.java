/*
 * Static helper that turns boxed numbers into a primitive int array.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Collection;

public final class IntArrays {
    /** The numbers of the collection, in its order, as ints. */
    public static int[] toArray(Collection<? extends Number> collection) {
        int[] array = new int[collection.size()];
        int i = 0;
        for (Number number : collection) {
            // intValue narrows, so 2.9 gives 2; a null element throws.
            array[i++] = number.intValue();
        }
        return array;
    }
}
