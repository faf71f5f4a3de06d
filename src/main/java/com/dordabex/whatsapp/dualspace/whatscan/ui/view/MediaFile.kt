/*
 * Serializable holder of one status file. path and isVideo are set at construction; the other
 * fields start empty or zero and are set afterwards. Every field is a string, boolean or long, so
 * the whole object serializes without extra code.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import java.io.Serializable

/**
 * One status file. path is what the list, the detail screens and the saving read: a file path
 * below Android 11, a document URI from the granted tree from Android 11. Serializable, because
 * it travels to the detail screens as the "MEDIA_FILE" extra.
 */
class MediaFile(var path: String, var isVideo: Boolean = false) : Serializable {
    var name: String = ""
    /** Milliseconds; read only for videos. */
    var duration: Long = 0L
    var lastModified: Long = 0L
    /** A content URI others can be given: the document URI, or a FileProvider URI for a file. */
    var uri: String = ""
    var mimeType: String = ""
    /** A file of this name is already in the download folder. */
    var isDownloaded: Boolean = false
}
