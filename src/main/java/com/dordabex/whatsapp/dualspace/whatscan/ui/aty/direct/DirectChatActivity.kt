/*
 * A screen whose binding and view model BaseActivity obtains through the two factory overrides.
 * initView connects back and send to listener classes that receive the activity, and initData
 * starts watching the view model's chat state.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityDirectChatBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.BackPressClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatState
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatStateListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DirectChatSendClickListener

/**
 * The user types a number with its country code and a message; send opens WhatsApp's chat with
 * that number (DirectChatVM.openWhatsAppChat).
 */
class DirectChatActivity : BaseActivity<ActivityDirectChatBinding, DirectChatVM>() {

    override fun inflateBinding(): ActivityDirectChatBinding = ActivityDirectChatBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<DirectChatVM> = DirectChatVM::class.java

    override fun initView() {
        binding.back.setOnClickListener(BackPressClickListener(this))
        binding.send.setOnClickListener(DirectChatSendClickListener(this))
    }

    override fun initData() {
        // Observed with the activity as lifecycle owner, so updates arrive only while it is at
        // least started, and the observer is removed when it is destroyed.
        viewModel.chatLiveData.observe(this, ChatStateListener(this))
    }

    /**
     * The VM only ever holds the null it starts with, and ChatState carries no fields, so there is
     * nothing to show for it.
     */
    fun applyChatState(state: ChatState?) {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
