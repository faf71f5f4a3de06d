/*
 * Dialog offering three app choices. Picking one reports a single flag to the listener and then
 * dismisses the dialog. Tapping the outer layout dismisses the dialog without reporting anything.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.DialogSwitchWhatsappBinding

class SwitchWhatsappDialog(val activity: Activity, val listener: SwitchOptionListener) :
    BaseBindingDialog<DialogSwitchWhatsappBinding>(activity) {

    override fun inflateBinding(): DialogSwitchWhatsappBinding {
        return DialogSwitchWhatsappBinding.inflate(layoutInflater)
    }

    override fun bindListeners() {
        binding.llDialog.setOnClickListener(DismissClickListener(this))
        // An empty listener makes taps on this view do nothing.
        binding.switchWhatsapp.setOnClickListener {}
        binding.llWhatsappBusiness.setOnClickListener { onBusinessClick() }
        binding.llGbWhatsapp.setOnClickListener { onGbClick() }
        binding.llWhatsapp.setOnClickListener { onWhatsappClick() }
    }

    private fun onBusinessClick() {
        // Only the named flag is passed and the others default to false, so each call carries
        // exactly one true flag.
        listener.onOptionSelected(isBusinessSelected = true)
        this.dismiss()
    }

    private fun onGbClick() {
        listener.onOptionSelected(isGbSelected = true)
        this.dismiss()
    }

    private fun onWhatsappClick() {
        listener.onOptionSelected(isWhatsappSelected = true)
        this.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Dismiss is called after the parent's back handling, so Back ends with a dismiss call.
        this.dismiss()
    }

    interface SwitchOptionListener {
        fun onOptionSelected(
            isBusinessSelected: Boolean = false,
            isGbSelected: Boolean = false,
            isWhatsappSelected: Boolean = false
        )
    }
}
