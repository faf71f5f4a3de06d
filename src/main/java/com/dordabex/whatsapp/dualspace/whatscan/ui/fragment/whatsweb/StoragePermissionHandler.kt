package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

import android.Manifest
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAccess
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppRuntime
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CenterDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DialogAllowListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DialogCancelListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DownloadBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaObserverStartJob
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionFollowUp
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionResult
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAllowListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Handles the result of a storage permission request.
 *
 * @param fragment the WhatsWebFragment that requested the permission
 * @param sd the DownloadBean representing the file to download. Status items (category 8 or 16)
 * download at once; other downloads open the rename dialog.
 */
class StoragePermissionHandler(
    private val fragment: WhatsWebFragment,
    private val sd: DownloadBean
) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        val activity: FragmentActivity?
        if (result.granted) {
            // Start media observer jobs if needed
            if (StorageAccess.isMediaObserverEnabled() && AppRuntime.mediaObserver == null) {
                // The observer job starts only when it is enabled and no observer exists yet. It
                // runs on the IO dispatcher.
                GlobalScope.launch(Dispatchers.IO, block = MediaObserverStartJob(null))
            }
            // The download starts only after the permission has been granted.
            if (sd.category == 8 || sd.category == 16) {
                fragment.downloadBlobFile(sd.fileName, sd, null)
            } else {
                fragment.showFileRenameDialog(sd)
            }
        } else if (!result.shouldShowRationale) {
            // This branch runs on a denial that shows no rationale. The first such denial only
            // clears the flag, and each later one shows the dialog.
            if (fragment.firstNotGranted) {
                fragment.firstNotGranted = false
            } else {
                activity = fragment.getActivity()
                // When the fragment has no activity, the denial passes silently.
                if (activity != null) {
                    val listener = StorageAllowListener(fragment, sd, activity)
                    val inflatedView = View.inflate(activity, R.layout.dialog_storage_allow, null)
                    val dialog = CenterDialog(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, inflatedView, R.style.Theme_AudioDialog, Gravity.CENTER)
                    val textView = dialog.findViewById<TextView>(R.id.sub_message)
                    textView.setText(activity.getResources().getString(R.string.cannot_download_files))
                    val cancelBtn = dialog.findViewById<TextView>(R.id.cancel)
                    cancelBtn.setOnClickListener(DialogCancelListener(dialog))
                    val allowBtn = dialog.findViewById<TextView>(R.id.allow)
                    // The Allow button hands the dialog to the StorageAllowListener built above,
                    // which holds this fragment, sd and activity.
                    allowBtn.setOnClickListener(DialogAllowListener(dialog, listener))
                    dialog.show()
                }
            }
        } else {
            val rxPermissions = fragment.rxPermissions
            val hostActivity = fragment.activity
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // True only when every permission is granted or its rationale may still be shown
            var showRationale = false
            if (rxPermissions.isMarshmallow()) {
                showRationale = true
                for (permission in permissions) {
                    // The first denied permission with no rationale to show makes the result
                    // false. hostActivity!! throws if the fragment is detached.
                    if (!rxPermissions.isGranted(permission) &&
                        !hostActivity!!.shouldShowRequestPermissionRationale(permission)
                    ) {
                        showRationale = false
                        break
                    }
                }
            }
            PermissionFollowUp(fragment, sd).invoke(showRationale)
        }
    }
}
