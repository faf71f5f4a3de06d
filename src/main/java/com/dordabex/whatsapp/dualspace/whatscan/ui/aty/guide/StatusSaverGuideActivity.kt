/*
 * Shows a fixed status-saver guide screen. It inflates its layout through inflateBinding, uses the
 * plain BaseViewModel and loads nothing in initData. Its only wiring, in initView, attaches a
 * click listener to the back icon.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityStatusSaverGuideBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusSaverGuideBackClickListener

class StatusSaverGuideActivity : BaseActivity<ActivityStatusSaverGuideBinding, BaseViewModel>() {

    override fun inflateBinding(): ActivityStatusSaverGuideBinding {
        return ActivityStatusSaverGuideBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initData() {}

    override fun initView() {
        // Passing this activity gives the listener a reference to the screen whose back icon it
        // handles.
        binding.ivBack.setOnClickListener(StatusSaverGuideBackClickListener(this))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
