package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.android.billingclient.api.Purchase

/**
 * The end of a purchase flow: success with the purchase, or no purchase (unpaid).
 */
interface PurchaseListener {
    fun onPurchaseResult(success: Boolean, purchase: Purchase?)

    fun onError()
}
