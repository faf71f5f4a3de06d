package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import android.Manifest
import android.app.Activity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ConsumerAdapter
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DownloadBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.EventStream
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionFollowUp
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionResult

/**
 * Handles a storage permission result. If granted, it opens the rename dialog; otherwise
 * PermissionFollowUp decides what happens next.
 */
class StoragePermissionHandler(
    private val fragment: WhatsWebFragment,
    private val download: DownloadBean
) : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) {
        if (result.granted) {
            fragment.showFileRenameDialog(download)
        } else {
            val rxPermissions = fragment.rxPermissions
            val activity: Activity? = fragment.activity
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Emits true only when every permission is granted or its rationale may still be shown
            val permissionRequest = if (rxPermissions.isMarshmallow()) {
                var showRationale = true
                for (permission in permissions) {
                    // The first denied permission with no rationale to show makes the result
                    // false. activity!! throws if the fragment is detached.
                    if (!rxPermissions.isGranted(permission) &&
                        !activity!!.shouldShowRequestPermissionRationale(permission)
                    ) {
                        showRationale = false
                        break
                    }
                }
                EventStream.of(showRationale)
            } else {
                EventStream.of(false)
            }
            permissionRequest.subscribe(ConsumerAdapter(
                PermissionFollowUp(fragment, download)
            ))
        }
    }
}
