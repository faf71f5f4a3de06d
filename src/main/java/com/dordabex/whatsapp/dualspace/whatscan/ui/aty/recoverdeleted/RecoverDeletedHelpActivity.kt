package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted

import androidx.viewbinding.ViewBinding

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityRecoverDeletedHelpBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RecoverDeletedHelpClickListener2

class RecoverDeletedHelpActivity : BaseActivity(){

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityRecoverDeletedHelpBinding.inflate(layoutInflater)
    }

    /**
     * This screen keeps no state of its own, so it uses the base view model type.
     */
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * There is nothing to load; all setup happens in initView2.
     */
    override fun initData() {

    }

    override fun initView2() {
        // This cast holds because inflateBinding always returns this binding type.
        val binding = binding as ActivityRecoverDeletedHelpBinding
        binding.helpImage.setOnClickListener(RecoverDeletedHelpClickListener2(this))
    }
}
