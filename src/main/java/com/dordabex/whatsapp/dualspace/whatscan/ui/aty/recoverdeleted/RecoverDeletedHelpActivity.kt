/*
 * Shows a help screen in the recover-deleted section, inflated through view binding and backed by
 * the plain BaseViewModel; RecoverDeletedHelpBackClickListener, which receives this activity,
 * handles taps on the help image.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityRecoverDeletedHelpBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RecoverDeletedHelpBackClickListener

class RecoverDeletedHelpActivity : BaseActivity<ActivityRecoverDeletedHelpBinding, BaseViewModel>(){

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): ActivityRecoverDeletedHelpBinding {
        return ActivityRecoverDeletedHelpBinding.inflate(layoutInflater)
    }

    /**
     * A plain BaseViewModel is enough because this screen keeps no state of its own.
     */
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * There is nothing to load; all setup happens in initView.
     */
    override fun initData() {

    }

    override fun initView() {
        binding.helpImage.setOnClickListener(RecoverDeletedHelpBackClickListener(this))
    }
}
