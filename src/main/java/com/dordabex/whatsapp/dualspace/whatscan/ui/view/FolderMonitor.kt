/*
 * Watches a list of folders with FileObserver and hands file changes to coroutines on
 * Dispatchers.IO. The constructor builds one FolderObserver per FolderConfig but does not start
 * any of them, and FileObserver delivers events only after startWatching is called. Finished
 * writes and moves into a folder launch FileEventTask, while moves out and deletions launch
 * MediaFileDeleteCoroutine. The observer passes itself to both. createFileEvent maps a watched
 * folder path and mode to an ObservedEvent that carries a type code and the matching target
 * folder.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.os.FileObserver
import java.io.File
import kotlinx.coroutines.Dispatchers

class FolderMonitor(folderList: List<FolderConfig>) {
    /**
     * Filled once in init with one observer per entry, in folderList order; an empty folderList
     * leaves it empty.
     */
    val observers: ArrayList<FileObserver> = ArrayList()

    init {
        for (folder in folderList) {
            observers.add(FolderObserver(folder.folderPath, folder.fileType, folder.appType))
        }
    }

    /**
     * The event mask covers finished writes, moves in and out, deleted entries, and deletion or
     * moving of the watched folder itself; other events never reach onEvent.
     */
    class FolderObserver(
        val folderPath: String,
        val fileType: Int,
        val appType: Int,
    ) :
        FileObserver(
            folderPath,
            FileObserver.CLOSE_WRITE or FileObserver.MOVED_FROM or FileObserver.MOVED_TO or FileObserver.DELETE or FileObserver.DELETE_SELF or FileObserver.MOVE_SELF
        ) {
        /**
         * Called when a file operation response is received
         * @param event Event type number
         * @param path Affected file path
         */
        override fun onEvent(event: Int, path: String?) {
            // An event without a path cannot be tied to a file, so it is dropped.
            if (path == null) return
            val file = File(folderPath, path)
            // Only plain files are handled. A deleted or moved-out file no longer exists, so
            // isDirectory is false and removal events still get through.
            if (file.isDirectory) return
            when (event) {
                CLOSE_WRITE, MOVED_TO -> {
                    // Skips empty files (length 0, which is also what a file that has already
                    // vanished reports), .nomedia markers and names ending in .hwbk. For example,
                    // a closed 120 KB photo.jpg passes, but a zero-byte write is dropped.
                    if (file.length() <= 0 || file.name == ".nomedia" || file.name.endsWith(".hwbk")) {
                        return
                    }
                    // Only appType 0 to 2 is handled. Any other value drops the event without
                    // notice.
                    if (appType in 0..2) {
                        // The work runs on Dispatchers.IO in the shared scope, not on the
                        // observer's callback thread. The task gets the file, the observer's
                        // settings, the relative path and the observer itself.
                        JobUtils.launch(
                            CoroutineDispatchers.scope,
                            Dispatchers.IO,
                            null,
                            FileEventTask(
                                file,
                                folderPath,
                                fileType,
                                appType,
                                path,
                                this,
                                null
                            ),
                            2,
                            null
                        )
                    }
                }

                // The file is already gone here, so no size or name filter applies; path is still
                // relative to folderPath.
                MOVED_FROM, DELETE, DELETE_SELF, MOVE_SELF -> {
                    if (appType in 0..2) {

                        JobUtils.launch(
                            CoroutineDispatchers.scope,
                            Dispatchers.IO,
                            null,
                            MediaFileDeleteCoroutine(
                                this,
                                folderPath,
                                path,
                                appType,
                                null
                            ),
                            2,
                            null
                        )
                        return
                    }
                }
            }
        }

        companion object {
            /**
             * Checks folderPath against each source directory for the mode in a fixed order, and
             * the first exact match picks the type code and target directory. Flagged directories
             * set the fourth argument to true. A folder that matches none of them falls through to
             * the type 8 default.
             */
            @JvmStatic
            fun createFileEvent(
                observer: FolderObserver,
                folderPath: String,
                filePath: String,
                mode: Int
            ): ObservedEvent {
                val source = MediaFolderPaths.sourcePaths(mode)
                val target = MediaFolderPaths.targetPaths(mode)
                val event: ObservedEvent
                // This is plain string equality, so a path with a trailing slash or different
                // letter case matches no branch and ends in the default.
                if (folderPath == source.type1Dir) {
                    event =
                        ObservedEvent(1, target.type1Dir, filePath, false, source.sourceTag)
                } else if (folderPath == source.type1FlaggedDir) {
                    event =
                        ObservedEvent(1, target.type1FlaggedDir, filePath, true, source.sourceTag)
                } else if (folderPath == source.type4Dir) {
                    event =
                        ObservedEvent(4, target.type4Dir, filePath, false, source.sourceTag)
                } else if (folderPath == source.type4FlaggedDir) {
                    event =
                        ObservedEvent(4, target.type4FlaggedDir, filePath, true, source.sourceTag)
                } else if (folderPath == source.type32Dir) {
                    event =
                        ObservedEvent(32, target.type32Dir, filePath, false, source.sourceTag)
                } else if (folderPath == source.type64Dir) {
                    event =
                        ObservedEvent(64, target.type64Dir, filePath, false, source.sourceTag)
                } else if (folderPath == source.type64FlaggedDir) {
                    event =
                        ObservedEvent(64, target.type64FlaggedDir, filePath, true, source.sourceTag)
                } else if (folderPath == source.type2Dir) {
                    event =
                        ObservedEvent(2, target.type2Dir, filePath, false, source.sourceTag)
                } else if (folderPath == source.type2FlaggedDir) {
                    event =
                        ObservedEvent(2, target.type2FlaggedDir, filePath, true, source.sourceTag)
                } else if (folderPath == source.type16Dir) {
                    event =
                        ObservedEvent(16, target.type16Dir, filePath, false, source.sourceTag)
                } else if (folderPath == source.type16FlaggedDir) {
                    event =
                        ObservedEvent(16, target.type16FlaggedDir, filePath, true, source.sourceTag)
                } else {
                    // Takes the last path segment. For example, "/x/Media/Sub" gives "Sub", so the
                    // target becomes baseDir + separator + "Sub". A path with no slash gives
                    // lastIndexOf -1, and then the whole string is used.
                    val subPath = folderPath.substring(folderPath.lastIndexOf("/") + 1)
                    event =
                        ObservedEvent(
                            8,
                            target.baseDir + File.separator + subPath,
                            filePath,
                            false,
                            source.sourceTag
                        )
                }
                return event
            }
        }
    }
}
