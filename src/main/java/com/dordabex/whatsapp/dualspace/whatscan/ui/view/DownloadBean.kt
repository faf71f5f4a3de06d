/*
 * Data holder for one downloadable file: fileName and downloaded may change after construction,
 * while the URL, MIME type and server name stay fixed.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * A file offered by the page: its URL, MIME type, the name the server gives it and the name it is
 * saved under. category is 8 for a status image, 16 for a status video, 0 otherwise.
 */
class DownloadBean(val url: String, val mimeType: String, val originFileName: String, var fileName: String, var downloaded: Boolean = false) {
    var category = 0
}
