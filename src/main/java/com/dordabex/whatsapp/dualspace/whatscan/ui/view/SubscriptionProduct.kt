/*
 * Wraps store product details; the id is read once at construction, while the offer and price are
 * read again on each call.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.android.billingclient.api.ProductDetails
import com.billing.pay.db.PriceDetails

/**
 * A subscription the store offers, as the paywall shows and buys it: its first offer and that
 * offer's first price.
 */
class SubscriptionProduct(@JvmField val productDetails: ProductDetails) {

    @JvmField
    val productId: String = productDetails.productId

    /**
     * Only the first offer is used, and an empty offer list makes the index throw.
     */
    fun getOfferDetails(): ProductDetails.SubscriptionOfferDetails = productDetails.subscriptionOfferDetails[0]

    /** Null when the offer lists no price. */
    fun getPriceDetails(): PriceDetails? =
        getOfferDetails().pricingPhases.pricingPhaseList.firstOrNull()?.let { PriceDetails(it.formattedPrice) }
}
