package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.dordabex.whatsapp.dualspace.whatscan.databinding.DialogStoragePermissionBinding

class StoragePermissionDialog(
    val activity: Activity,
    val callback: StoragePermissionCallback
) : BaseBindingDialog(activity) {
    override fun createBinding(): ViewBinding {
        return DialogStoragePermissionBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // This is logged whenever the views are set up, before any button is pressed. It counts
        // showings, not answers.
        Analytics.logEvent("save_files", "show")
        (binding as DialogStoragePermissionBinding).yesINeed.setOnClickListener(
            ConfirmClickListener(
                this
            )
        )
        (binding as DialogStoragePermissionBinding).noThanks.setOnClickListener(
            DeclineClickListener(
                this
            )
        )
    }

    /**
     * Receives the user's answer from one of the two buttons.
     */
    interface StoragePermissionCallback {
        fun onAccept()
        fun onDecline()
    }
}
