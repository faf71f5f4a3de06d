/*
 * Builds descending-by-key comparators and the two key functions used to sort status files, one
 * for each way of reading them.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import java.io.File

/**
 * Orders by the selector's key, largest first (compareByDescending): with a time key, newest first.
 */
class ComparatorWrapper<T>(private val selector: (T) -> Long) : Comparator<T> {
    /**
     * Comparing b to a reverses the order: keys 5 and 9 give 9.compareTo(5) = 1, so 9 sorts first.
     * compareTo avoids the overflow a subtraction could hit.
     */
    override fun compare(a: T, b: T): Int = selector(b).compareTo(selector(a))
}

/** The same ordering for the files of a status folder. */
typealias FileSortComparator = ComparatorWrapper<File>

/** Key of a status read through the tree URI: its last-modified time. */
object ModifiedTimeOrder : (MediaFile) -> Long {
    override fun invoke(file: MediaFile): Long = file.lastModified
}

/**
 * Key of a status file read from its folder: its last-modified time, so that this list too comes
 * newest first, like the tree-URI one.
 */
object FileNameOrder : (File) -> Long {
    override fun invoke(file: File): Long = file.lastModified()
}
