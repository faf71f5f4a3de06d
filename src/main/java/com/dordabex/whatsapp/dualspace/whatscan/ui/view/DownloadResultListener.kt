/*
 * Single-method callback interface through which a download reports its DownloadResult.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/** Receives the outcome of a WebRepository download. */
interface DownloadResultListener {
    fun onDownloadResult(downloadResult: DownloadResult)
}
