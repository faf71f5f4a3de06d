/*
 * Each getter builds a new three-entry list on every read from MediaFolderPaths, so index n means
 * app type n in every list.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * The backup folders made ready at start, indexed by app type (0..2).
 */
object MediaFolderConfig {
    val folderRoots: List<String>
        get() = List(3) { MediaFolderPaths.backupRoot(it) }
    val imageFolders: List<String>
        get() = List(3) { MediaFolderPaths.targetPaths(it).type1Dir }
    val videoFolders: List<String>
        get() = List(3) { MediaFolderPaths.targetPaths(it).type2Dir }
    val audioFolders: List<String>
        get() = List(3) { MediaFolderPaths.targetPaths(it).type4Dir }
    val documentFolders: List<String>
        get() = List(3) { MediaFolderPaths.targetPaths(it).type16Dir }
    val statusFolders: List<String>
        get() = List(3) { MediaFolderPaths.backupRoot(it) + "/.Statuses" }
}
