package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.DialogRateBinding

/**
 * Asks whether the user likes the app; "not really" leads to the feedback screen.
 */
class RatingDialog(@JvmField val activity: Activity) : BaseBindingDialog<DialogRateBinding>(activity) {

    override fun inflateBinding(): DialogRateBinding {
        return DialogRateBinding.inflate(layoutInflater)
    }

    override fun bindListeners() {
        binding.closeButton.setOnClickListener(DismissClickListener(this))
        binding.buttonText.setOnClickListener(NotReallyClickListener(this))
    }
}
