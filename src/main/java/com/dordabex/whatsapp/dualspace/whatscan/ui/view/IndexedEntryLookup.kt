/*
 * Maps an index to an entry. Any index outside 0..lastIndex, including negatives and every index
 * of an empty array, returns IndexedEntry.fallback.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import kotlin.jvm.internal.Lambda

class IndexedEntryLookup(val entries: Array<IndexedEntry>) :
    Lambda<IndexedEntry>(1), Function1<Int, IndexedEntry> {
    override fun invoke(index: Int): IndexedEntry {
        val array = this.entries
        return if (index >= 0 && index <= array.lastIndex) {
            array[index]
        } else IndexedEntry.fallback
    }
}
