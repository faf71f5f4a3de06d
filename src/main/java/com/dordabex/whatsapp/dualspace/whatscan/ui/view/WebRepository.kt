/*
 * Subclasses supply both operations: a download reported to the listener, and a base64 read that
 * returns nothing.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/** Where WhatsWebVM gets page files from; BlobDownloader reads them out of the page. */
abstract class WebRepository {
    abstract fun download(url: String, fileName: String, fileType: Int, downloadCallback: DownloadResultListener)

    abstract fun getBase64Data(url: String)
}
