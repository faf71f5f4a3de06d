/*
 * Shows a subscription paywall and buys the plan the user picks. initData wires the click
 * listeners, and the two price rows switch the plan through pickPlan. initView preselects a plan
 * from the intent, sets fixed prices and asks BillingManager for the subscription details, passing
 * the price suffixes to the query callback. monthlyProduct and annualProduct are never assigned in
 * this class, and pickedProduct chooses between them by monthlyPicked. purchase starts the billing
 * flow for a product, and the page logs a show event on setup and a close event on destroy.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe

import android.annotation.SuppressLint
import com.android.billingclient.api.Purchase
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivitySubscribeBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.BillingManager
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SubscribeClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ClickEffectUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DismissClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PurchaseListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.RestoreClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SubscribeBackClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SubscriptionProduct
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.SubscriptionQueryCallback

class SubscribeActivity:BaseActivity<ActivitySubscribeBinding, SubscribeVM>() {
    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stays null until code outside this class assigns it. pickedProduct returns it while
     * monthlyPicked is true.
     */
    var monthlyProduct: SubscriptionProduct? = null
    /**
     * Stays null until code outside this class assigns it. pickedProduct returns it while
     * monthlyPicked is false.
     */
    var annualProduct: SubscriptionProduct? = null
    var subscriptionProducts: List<SubscriptionProduct>? = null
    /** The plan the subscribe button buys: yearly until the monthly row is picked. */
    var monthlyPicked = false

    override fun inflateBinding(): ActivitySubscribeBinding = ActivitySubscribeBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<SubscribeVM> = SubscribeVM::class.java

    override fun initData() {
        binding.subscribeClose.setOnClickListener(SubscribeBackClickListener(this))
        binding.ivCard.setOnClickListener(DismissClickListener.INSTANCE)
        binding.tvSubscribe.setOnClickListener(SubscribeClickListener(this))
        binding.restorePurchase.setOnClickListener(RestoreClickListener(this))
        binding.monthPrice.setOnClickListener { pickPlan(true) }
        binding.yearPrice.setOnClickListener { pickPlan(false) }
    }

    /** Picks the plan to buy and marks its price row. */
    fun pickPlan(monthly: Boolean) {
        monthlyPicked = monthly
        // The two rows always get opposite selected states, so after any call exactly one row is
        // marked, and it matches monthlyPicked.
        binding.monthPrice.isSelected = monthly
        binding.yearPrice.isSelected = !monthly
    }

    /**
     * Returns null when the chosen plan's details were never set, for example monthlyPicked true
     * with monthlyProduct still null; purchase then does nothing.
     */
    fun pickedProduct(): SubscriptionProduct? = if (monthlyPicked) monthlyProduct else annualProduct
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Only a true extra sets the flag. A missing or false extra leaves
        // AccountChecker.paywallOpenedFromHome as it was.
        if (intent.getBooleanExtra("param_record_from_main",false)){
            AccountChecker.paywallOpenedFromHome = true
        }
        // PremiumDialog hands on the plan picked there.
        pickPlan(intent.getBooleanExtra(PremiumDialog.PARAM_MONTHLY_PLAN, false))
        binding.time.append(" ")

        Analytics.logEvent("premium_page", "show")
        // Each suffix is " / " followed by a localized string, so the month row reads "$1.99 / "
        // plus month_money.
        val monthMoney = " / ${resources.getString(R.string.month_money)}"
        val yearMoney = " / ${resources.getString(R.string.year_money)}"
        // Fixed dollar amounts are set before the product query is made; the callback is handed
        // the same two suffixes.
        binding.monthPrice.text = "\$1.99" + monthMoney
        binding.yearPrice.text = "\$9.99" + yearMoney
        val billingManager: BillingManager = BillingManager.getInstance()
        val subscriptionQueryCallback =
            SubscriptionQueryCallback(
                this,
                monthMoney, yearMoney
            )
        // Asks for the configured product ids with the "subs" type, and the answer goes to the
        // callback, which holds this activity and both suffixes.
        billingManager.queryProductDetails(
            billingManager.config.productIds,
            this,
            "subs",
            subscriptionQueryCallback
        )
        ClickEffectUtils.addClickEffect(binding.tvSubscribe)
        ClickEffectUtils.addClickEffect(binding.restorePurchase)
        window.addFlags(1024)
    }

    fun purchase(product: SubscriptionProduct?) {
        // A null product returns without any message or billing call.
        if (product != null) {
            try {
                // The offer token comes from product.getOfferDetails(), so an exception from that
                // lookup or from the launch is caught below and only printed.
                BillingManager.getInstance().launchPurchase(this, product.productDetails, product.getOfferDetails().offerToken,object :PurchaseListener{
                    override fun onPurchaseResult(success: Boolean, purchasex: Purchase?) {}

                    override fun onError() {}
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pairs with the "show" event logged in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        Analytics.logEvent("premium_page", "close")
    }
}
