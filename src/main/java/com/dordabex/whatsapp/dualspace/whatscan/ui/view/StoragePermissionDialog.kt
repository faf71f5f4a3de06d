/*
 * Dialog for the storage permission layout. When its listeners are bound, it logs a show event and
 * wires the yes and no buttons to confirm and decline listeners, each of which is given this
 * dialog.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.DialogStoragePermissionBinding

class StoragePermissionDialog(
    val activity: Activity,
    val callback: StoragePermissionCallback
) : BaseBindingDialog<DialogStoragePermissionBinding>(activity) {
    override fun inflateBinding(): DialogStoragePermissionBinding {
        return DialogStoragePermissionBinding.inflate(layoutInflater)
    }

    override fun bindListeners() {
        // Logged on every call to bindListeners, not only on the first display.
        Analytics.logEvent("save_files", "show")
        binding.yesINeed.setOnClickListener(
            ConfirmClickListener(
                this
            )
        )
        binding.noThanks.setOnClickListener(
            DeclineClickListener(
                this
            )
        )
    }

    /**
     * The caller supplies this through the constructor, and the dialog keeps it in callback.
     */
    interface StoragePermissionCallback {
        fun onAccept()
        fun onDecline()
    }
}
