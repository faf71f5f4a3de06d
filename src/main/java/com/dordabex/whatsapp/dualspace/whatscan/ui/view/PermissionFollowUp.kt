/*
 * Runs with a storage request's rationale flag. When the flag is true, it parks the download on
 * WhatsWebFragment and sets one of two retry flags chosen by category.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment

/**
 * After a storage denial that may still be asked again: the download waits in needDownloadBean,
 * and WhatsWebFragment.onStart continues it once storage access exists.
 */
class PermissionFollowUp(private val fragment: WhatsWebFragment, private val download: DownloadBean) : (Boolean) -> Unit {
    override fun invoke(showRationale: Boolean) {
        if (showRationale) {
            fragment.needDownloadBean = download
            // Categories 8 and 16 set the status flag, and any other category, for example 1, sets
            // the general one. When showRationale is false, nothing is stored.
            if (download.category == 8 || download.category == 16) {
                fragment.openRequestStoragePermissionInStatus = true
            } else {
                fragment.openRequestStoragePermission = true
            }
        }
    }
}
