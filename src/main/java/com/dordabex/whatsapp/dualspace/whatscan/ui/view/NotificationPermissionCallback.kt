/*
 * Connects PermissionDialog callbacks to RecoverDeletedActivity: a grant moves on to requesting
 * storage permission for targetPath, and the settings action opens this app's notification
 * settings page.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Intent
import android.os.Build
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity

class NotificationPermissionCallback(
    @JvmField val activity: RecoverDeletedActivity,
    @JvmField val targetPath: String
) : PermissionDialog.Callback {
    
    override fun onPermissionGranted() {
        activity.requestStoragePermission(targetPath)
    }

    override fun openNotificationSettings() {
        // The notification settings action with its package extra is only used from Android 8.0;
        // on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .apply {
                    putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                }
            activity.startActivity(intent)
        }
    }
}
