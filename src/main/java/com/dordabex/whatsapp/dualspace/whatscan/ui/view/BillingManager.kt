/*
 * Wraps one billing client behind a singleton that is built lazily. Product details reach the
 * caller through a fresh LiveData on each query. Purchases go straight back to a listener.
 * Subscription status is worked out on every call by matching the owned purchases against config's
 * product ids. For example, a purchase whose products include "premium_year" counts as subscribed.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/**
 * The app's billing: the subscriptions it sells (config), their details for the paywall, the purchase
 * flow, and whether the user owns one of them. The Play Billing client answers for the store.
 */
class BillingManager private constructor() {

    class Config(val productIds: List<String>)

    val config = Config(listOf("premium_monthly", "premium_year"))
    private val client = BillingClient()

    /**
     * The details of productIds reach observer while owner is started. All products asked for are
     * subscriptions (productType "subs").
     */
    fun queryProductDetails(
        productIds: List<String>,
        owner: LifecycleOwner,
        productType: String,
        observer: Observer<List<SubscriptionProduct>>
    ) {
        val products = MutableLiveData<List<SubscriptionProduct>>()
        /**
         * The observer is added before the value is set, so it gets the value once owner is at
         * least started. An owner that is already destroyed never gets it.
         */
        products.observe(owner, observer)
        /**
         * Setting value directly requires the main thread, so this method must be called from it.
         */
        products.value = client.queryProductDetails(productIds).map { SubscriptionProduct(it) }
    }

    /**
     * Success only when the flow brings back a purchase; the user is then subscribed, as
     * isSubscribed reads the owned purchases.
     */
    fun launchPurchase(activity: Activity, productDetails: ProductDetails, offerToken: String, listener: PurchaseListener) {
        val purchase = client.launchBillingFlow(activity, productDetails, offerToken)
        // The listener is called before this method returns. A null purchase is reported as false
        // with null.
        listener.onPurchaseResult(purchase != null, purchase)
    }

    /** True while the user owns a purchase of one of the app's subscriptions. */
    fun isSubscribed(): Boolean =
        client.queryPurchases().any { purchase -> purchase.products.any { it in config.productIds } }

    companion object {
        /**
         * by lazy is synchronized by default, so only one manager is created, even across threads.
         */
        private val manager by lazy { BillingManager() }

        @JvmStatic
        fun getInstance(): BillingManager = manager
    }
}
