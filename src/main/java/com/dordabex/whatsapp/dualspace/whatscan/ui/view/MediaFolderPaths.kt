/*
 * Builds each app type's folder layout twice from one MediaDirs shape. sourcePaths roots it at the
 * app's own media folder and targetPaths at backupRoot, so the same field (type2Dir, say) names a
 * matching source and backup folder. MediaDirs only joins strings, and nothing here creates a
 * folder. mode must be a valid index of the AppConfig arrays.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import java.io.File

/**
 * The media folders of each app type (mode 0..2), by type in the message type numbering: 1 image,
 * 2 video, 4 audio, 16 document, 32 sticker, 64 GIF; "Flagged" is the Sent sub folder, baseDir
 * the voice notes folder (8).
 */
object MediaFolderPaths {

    class MediaDirs(root: String, app: String, val sourceTag: String) {
        /**
         * With root R and app folder A, type1Dir is "R/A Images" and type1FlaggedDir is "R/A
         * Images/Sent".
         */
        val type1Dir = "$root/$app Images"
        val type1FlaggedDir = "$type1Dir/Sent"
        val type2Dir = "$root/$app Video"
        val type2FlaggedDir = "$type2Dir/Sent"
        val type4Dir = "$root/$app Audio"
        val type4FlaggedDir = "$type4Dir/Sent"
        val type16Dir = "$root/$app Documents"
        val type16FlaggedDir = "$type16Dir/Sent"
        val type32Dir = "$root/$app Stickers"
        val type64Dir = "$root/$app Animated Gifs"
        val type64FlaggedDir = "$type64Dir/Sent"
        val baseDir = "$root/$app Voice Notes"
    }

    /**
     * WhatsApp's own media folders: under Android/media when that exists (Android 11 on), else the
     * legacy folder in the storage root.
     */
    fun sourcePaths(mode: Int): MediaDirs {
        val app = AppConfig.appFolders[mode]
        val scoped = "${PathConstants.rootPath}/Android/media/${AppConfig.PACKAGE_NAMES[mode]}/$app/Media"
        // Only the scoped folder's existence is tested; when it is missing, the legacy path is
        // returned even if that folder does not exist either.
        val root = if (File(scoped).exists()) scoped else "${PathConstants.rootPath}/$app/Media"
        return MediaDirs(root, app, AppConfig.PACKAGE_NAMES[mode])
    }

    /** The backup copies, in the same layout under the app's storage. */
    fun targetPaths(mode: Int): MediaDirs =
        MediaDirs(backupRoot(mode), AppConfig.appFolders[mode], AppConfig.PACKAGE_NAMES[mode])

    fun backupRoot(mode: Int): String = AppConfig.storageDir + "/Backup/" + AppConfig.PACKAGE_NAMES[mode]
}
