/*
 * Keeps the backup's shared state in companion fields and makes each backup folder exist before
 * copies arrive.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import java.io.File

/**
 * State of the media backup: the running folder watchers and the first-use / cutoff times.
 */
class AppRuntime {

    fun ensureFolder(folder: File) {
        // mkdirs also creates missing parent folders. Its result is not checked.
        if (!folder.exists()) folder.mkdirs()
    }

    /**
     * Registers the backup folder of a watched folder type (mask) of an app type (slot): the
     * backup folder is made ready to receive copies.
     */
    fun registerMask(backupDir: String, watchedDir: String, slot: Int, mask: Int) {
        // Only the backup folder is touched here. An existing folder is left as it is.
        ensureFolder(File(backupDir))
    }

    /** Decides which found media files are kept. */
    interface Callback {
        fun accept(info: FileCompatInfo): Boolean
    }

    companion object {
        @JvmField
        val instance = AppRuntime()

        @JvmField
        var firstUseTime = -1L

        @JvmField
        var cutoffTime = 0L

        /** The running watchers; null until startMediaObserver has run. */
        @JvmField
        var mediaObserver: FolderMonitor? = null
    }
}
