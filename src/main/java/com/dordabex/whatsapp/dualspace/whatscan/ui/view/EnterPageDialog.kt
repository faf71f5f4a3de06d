/*
 * Full-width dialog built entirely in init from dialog_enter_page. The confirm button closes it;
 * the how-to link closes it and opens UseGuideActivity from the given activity.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide.UseGuideActivity

/**
 * Tips shown on entering WhatsApp Web (visits 1, 4 and 8 after a login), with a way to the guide.
 */
class EnterPageDialog(private val activity: Activity) : Dialog(activity, R.style.Theme_AudioDialog) {
    init {
        setContentView(R.layout.dialog_enter_page)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The !! throws at construction if the layout lacks either view.
        findViewById<View>(R.id.confirm)!!.setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_how_to_use)!!.setOnClickListener {
            dismiss()
            // The dialog is dismissed first, so it is gone when the guide opens.
            activity.startActivity(Intent(activity, UseGuideActivity::class.java))
        }
    }
}
