/*
 * Answers the Allow click in three ordered steps. First the download is handed to
 * PermissionFollowUp with true, so it is registered before the app is left. Then the app details
 * settings screen is started, and finally the storage guide.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.StorageGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment

/**
 * "Allow" of the storage dialog: opens the app's settings page, where storage can be granted, with
 * the guide on top, and parks the download so WhatsWebFragment.onStart continues it on return.
 */
class StorageAllowListener(
    private val fragment: WhatsWebFragment,
    private val download: DownloadBean,
    private val activity: FragmentActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionFollowUp(fragment, download).invoke(true)
        // The package URI selects this app's own details page. Starting the guide after it places
        // the guide above settings, so finishing the guide reveals that page.
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        activity.startActivity(Intent(activity, StorageGuideActivity::class.java))
    }
}
