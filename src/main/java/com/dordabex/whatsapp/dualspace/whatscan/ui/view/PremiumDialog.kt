/*
 * A dialog with a close button and two plan choices. Each choice calls the listener first, then
 * starts SubscribeActivity with PARAM_MONTHLY_PLAN set to true for planContainer or false for
 * subscribeCard, then dismisses itself. PremiumDialogListener does nothing on either call, for
 * callers that need no callback.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import android.content.Intent
import com.dordabex.whatsapp.dualspace.whatscan.databinding.DialogSubscribeBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity

/**
 * Offers premium where a feature needs it. Picking the monthly plan (planContainer) or the yearly
 * one (subscribeCard) tells the listener, then opens the paywall on that plan, which does the buying.
 */
class PremiumDialog(val activity: Activity, val listener: PermissionDialogListener) :
    BaseBindingDialog<DialogSubscribeBinding>(activity) {

    override fun inflateBinding(): DialogSubscribeBinding {
        return DialogSubscribeBinding.inflate(layoutInflater)
    }

    override fun bindListeners() {
        binding.closeButton.setOnClickListener(DismissClickListener(this))
        binding.planContainer.setOnClickListener {
            listener.onMonthlyPlanSelected()
            openPaywall(true)
        }
        binding.subscribeCard.setOnClickListener {
            listener.onYearlyPlanSelected()
            openPaywall(false)
        }
    }

    private fun openPaywall(monthly: Boolean) {
        // The activity starts while the dialog is still showing, and dismiss follows; both plan
        // paths end here.
        activity.startActivity(Intent(activity, SubscribeActivity::class.java).putExtra(PARAM_MONTHLY_PLAN, monthly))
        dismiss()
    }

    companion object {
        /**
         * Extra key whose Boolean value is true for the monthly plan and false for the yearly one.
         */
        const val PARAM_MONTHLY_PLAN = "param_monthly_plan"
    }

    /**
     * Implementers get exactly one call per plan tap, made before the subscribe screen starts.
     */
    interface PermissionDialogListener {
        fun onMonthlyPlanSelected()

        fun onYearlyPlanSelected()
    }
}

/** A listener for callers that act on no plan choice. */
class PremiumDialogListener : PremiumDialog.PermissionDialogListener {
    override fun onMonthlyPlanSelected() {}

    override fun onYearlyPlanSelected() {}
}

/**
 * Both aliases name PremiumDialogListener, so their instances are interchangeable and do nothing.
 */
typealias PremiumSource = PremiumDialogListener

typealias LoginPromptData = PremiumDialogListener
