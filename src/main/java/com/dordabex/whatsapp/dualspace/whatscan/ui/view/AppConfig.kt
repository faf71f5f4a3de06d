/*
 * Holds the package names, folder names and storage paths the app shares. The three arrays are
 * parallel, so one app type index selects the package, media root and folder name together. waType
 * is that index, and any caller can read and write it. The storage paths are getters, so each read
 * asks the application object for its files folder again, and each read of SAVE_DIR runs mkdirs.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import java.io.File

/**
 * rootFolders is the same array object as PACKAGE_NAMES, so writing an element of one changes the
 * other.
 */
object AppConfig {
    /** Packages of WhatsApp, WhatsApp Business and GB WhatsApp; the index is the app type (0, 1, 2). */
    @JvmField
    val PACKAGE_NAMES = arrayOf("com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp")

    /** Folder of each app type under Android/media: its package. */
    @JvmField
    val rootFolders = PACKAGE_NAMES

    /** Each app type's own folder name, which also prefixes its media folder names. */
    @JvmField
    val appFolders = arrayOf("WhatsApp", "WhatsApp Business", "GBWhatsApp")

    /** The app type whose chats and media the recover screens show. */
    @JvmField
    var waType = 0

    /** The app's private storage folder. */
    val storageDir: String
        get() = AppWhatsWeb.getInstance().filesDir.absolutePath

    /** Contact and group avatars saved from notifications. */
    val AVATAR_DIR: String
        get() = storageDir + "/Avatar/"

    /** Files downloaded from WhatsApp Web; created when first asked for. */
    val SAVE_DIR: String
        get() = File(storageDir, "SavedFiles").apply { mkdirs() }.absolutePath

    /** Sub folder of the public Downloads folder that downloads are copied to. */
    const val DOWNLOAD_SUBDIR = "/WhatsWeb"
}
