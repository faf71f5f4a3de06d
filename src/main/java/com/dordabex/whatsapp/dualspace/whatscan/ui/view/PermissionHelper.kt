/*
 * Checks runtime permissions and asks for missing ones through the activity's result registry.
 * Each request registers its own launcher under a unique key, launches it, and unregisters it
 * inside its result callback, so launchers do not pile up across requests.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permissions for one activity: checks them and asks for the missing ones, reporting one
 * combined [PermissionResult] per request.
 */
class PermissionHelper(private val activity: FragmentActivity) {

    /**
     * Below API 23 permissions are granted at install, so isGranted returns true there without
     * checking.
     */
    fun isMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isGranted(permission: String): Boolean =
        !isMarshmallow() || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Answers at once when everything is granted; otherwise the system asks the user and
     * [callback] runs with the answer.
     */
    fun request(permissions: Array<String>, callback: (PermissionResult) -> Unit) {
        if (permissions.all { isGranted(it) }) {
            callback(PermissionResult(true, false))
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on activityResultRegistry directly, rather than through
        // registerForActivityResult, does not tie the launcher to a lifecycle, so it must be
        // unregistered by hand. The counter gives keys such as PermissionHelper0 and then
        // PermissionHelper1.
        launcher = activity.activityResultRegistry.register("PermissionHelper" + nextKey++,
            ActivityResultContracts.RequestMultiplePermissions()) {
            // launcher is assigned before any result can arrive, so the callback sees it set;
            // unregistering frees the key.
            launcher?.unregister()
            // The result map from the contract is ignored, and each permission is checked again
            // through isGranted.
            callback(PermissionResult(permissions.all { p -> isGranted(p) },
                permissions.any { p -> !isGranted(p) && activity.shouldShowRequestPermissionRationale(p) }))
        }
        launcher.launch(permissions)
    }

    companion object {
        /**
         * Shared by every helper and only ever incremented, with no synchronization.
         */
        private var nextKey = 0

        @JvmStatic
        fun hasStorageAccess(): Boolean = StorageAccess.hasStoragePermission()
    }
}
