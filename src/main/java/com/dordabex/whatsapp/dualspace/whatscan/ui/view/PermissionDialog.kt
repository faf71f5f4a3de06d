/*
 * A dialog that sends the user to notification settings and closes itself once notifications are
 * on. It checks nothing by itself, so its owner must call refreshPermissionState after the user
 * returns from the settings screen.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import com.dordabex.whatsapp.dualspace.whatscan.databinding.DialogGrantPermissionBinding

/**
 * Asks for the two permissions the recover screen misses: notifications first, then storage. The
 * allow button opens the notification settings; once notifications are on, refreshPermissionState
 * closes the dialog and hands over to the storage request.
 */
class PermissionDialog(activity: Activity) : BaseBindingDialog<DialogGrantPermissionBinding>(activity) {
    /**
     * May be null; with no callback set, the allow button does nothing and refreshPermissionState
     * only dismisses.
     */
    var btnClickListener: Callback? = null

    override fun inflateBinding(): DialogGrantPermissionBinding = DialogGrantPermissionBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.allow.setOnClickListener { btnClickListener?.openNotificationSettings() }
    }

    fun refreshPermissionState() {
        // While notifications stay off, the dialog stays open and no callback runs, so a later
        // call simply checks again.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // Dismissing before the callback lets onPermissionGranted start the next request
            // without this dialog on top.
            dismiss()
            btnClickListener?.onPermissionGranted()
        }
    }

    interface Callback {
        fun onPermissionGranted()
        fun openNotificationSettings()
    }
}
