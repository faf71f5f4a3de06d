/*
 * A banner that names missing permissions and forwards taps on its allow button. refresh() checks
 * storage and notification access and stores both results in fields. It then sets the banner's
 * visibility and tip text. The click handler reads those same fields, so they only change when
 * refresh() runs again. The host receives taps through setAllowClickListener.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.R

class PermissionBannerView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val tipsView: TextView
    private val allowView: TextView

    private var storagePermissionGranted: Boolean = false
    private var notificationsEnabled: Boolean = false
    private var allowListener: AllowClickListener? = null

    companion object {
        private const val DEFAULT_MODE = 0
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_permission_banner, this, true)
        tipsView = findViewById(R.id.tv_permission_tips)
        allowView = findViewById(R.id.tv_allow)
        refresh()
        allowView.setOnClickListener {
            // Passes true for each permission that was missing at the last refresh. Nothing
            // happens until a listener is set.
            allowListener?.onPermissionChecked(!storagePermissionGranted, !notificationsEnabled)
        }
    }

    fun refresh() {
        storagePermissionGranted = StorageAccess.isStorageGranted()
        // Below Android 13 (TIRAMISU), notifications count as enabled.
        notificationsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            true
        }
        // Shown only while the notification listener is enabled and a permission is still missing
        if (NotificationManagerCompat.getEnabledListenerPackages(AppWhatsWeb.getInstance())
                .contains(AppWhatsWeb.getInstance().packageName)
        ) {
            // The banner is visible only while this app is an enabled notification listener and at
            // least one check fails.
            if (!storagePermissionGranted || !notificationsEnabled) {
                visibility = VISIBLE
                // Example: if storage is granted and notifications are off, the notification tip
                // is shown. If both are missing, the combined tip is shown.
                val tipId = when {
                    storagePermissionGranted -> {
                        R.string.banner_notification_permission
                    }

                    notificationsEnabled -> {
                        R.string.storage_permission_tips
                    }

                    else -> {
                        R.string.permissions_are_required
                    }
                }
                tipsView.text = resources.getString(tipId)
            } else {
                visibility = GONE
            }
        } else {
            visibility = GONE
        }
    }

    fun setAllowClickListener(listener: AllowClickListener) {
        allowListener = listener
    }

    interface AllowClickListener {
        fun onPermissionChecked(storage: Boolean, notification: Boolean)
    }

}
