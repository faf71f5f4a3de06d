/*
 * Shows a full-screen guide for notification access under a transparent status bar with light
 * icons, and hands taps on the guide panel to NotificationGuideClickListener.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission

import android.app.Activity
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.NotificationGuideClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarHelper

class NotificationGuideActivity : Activity() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_guide)
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setLightStatusIcons(this)
        val notifyGuide = findViewById<ConstraintLayout>(R.id.cl_notify_guide)!!
        // A tap anywhere in the cl_notify_guide layout triggers the listener, not just a tap on
        // one button.
        notifyGuide.setOnClickListener(NotificationGuideClickListener(this@NotificationGuideActivity))
    }
}
