/*
 * Shows a full-screen guide for storage access under a transparent status bar with light icons;
 * StorageGuideClickListener, which receives this activity, handles any tap on the root layout.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission

import android.app.Activity
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageGuideClickListener

class StorageGuideActivity : Activity(){

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_storage_guide)
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setLightStatusIcons(this)
        val cl = findViewById<ConstraintLayout>(R.id.cl_root)!!
        cl.setOnClickListener(StorageGuideClickListener(this))
    }
}
