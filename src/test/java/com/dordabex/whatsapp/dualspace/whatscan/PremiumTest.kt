/*
 * Checks the subscription paywall, the VIP state and the premium dialog against the billing
 * client's test hooks. BillingClient keeps products and purchases in static lists. clearStore
 * empties them by reflection around each test, and tests fill them through addProductForTest and
 * addPurchaseForTest before building SubscribeActivity, so prices and VIP answers come from those
 * lists. PremiumDialog is followed to the SubscribeActivity intent it starts, and that intent is
 * built to see which plan it opens on.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.PricingPhases
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.Purchase
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The paywall, the billing-derived VIP state and the premium dialog. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /** The stand-in's store and owned purchases are static: empty them around each test. */
    @Before @After
    fun clearStore() {
        // Clears both static lists through their private fields; otherwise products or purchases
        // from one test would carry into the next.
        for (name in listOf("products", "purchases")) {
            val f = BillingClient::class.java.getDeclaredField(name)
            f.isAccessible = true
            (f.get(null) as MutableList<*>).clear()
        }
    }

    /**
     * One subscription offer whose pricing phases are the given price strings; with no prices, the
     * offer has no pricing phase at all.
     */
    private fun product(id: String, vararg prices: String) = ProductDetails(
        id, listOf(SubscriptionOfferDetails("offer_$id", PricingPhases(prices.map { PricingPhase(it) })))
    )

    /**
     * setup() takes the activity through create, start and resume, so it reads the store once; a
     * new page must be built to see later additions.
     */
    private fun subscribe() = Robolectric.buildActivity(SubscribeActivity::class.java).setup().get()

    @Test
    fun paywallShowsPlaceholdersThenStorePricesAndBuyingEndsUnpaid() {
        var page = subscribe()
        // With an empty store, both rows show fixed placeholder prices.
        assertEquals("\$1.99 / month", page.binding.monthPrice.text.toString())
        assertEquals("\$9.99 / year", page.binding.yearPrice.text.toString())
        page.binding.tvSubscribe.performClick() // no product from the store: nothing to buy

        // A monthly offer without a price keeps its placeholder; a foreign id is ignored.
        BillingClient.addProductForTest(product("premium_monthly"))
        // Only the yearly product has a price. premium_week's id is not one the page uses, as the
        // count of 2 below shows.
        BillingClient.addProductForTest(product("premium_year", "\$19.99"))
        BillingClient.addProductForTest(product("premium_week", "\$0.99"))
        // Rebuilt so the new page loads the three products just added.
        page = subscribe()
        assertEquals("\$1.99 / month", page.binding.monthPrice.text.toString())
        // The expected text has two spaces: the store price, a space, then " / year".
        assertEquals("\$19.99  / year", page.binding.yearPrice.text.toString()) // price, a space, then " / year"
        assertEquals("premium_year", page.annualProduct!!.productId)
        assertEquals("premium_monthly", page.monthlyProduct!!.productId)
        assertEquals(2, page.subscriptionProducts!!.size)

        // The yearly row starts selected.
        assertTrue(page.binding.yearPrice.isSelected) // yearly until a row is picked
        page.binding.monthPrice.performClick()
        assertTrue(page.binding.monthPrice.isSelected && !page.binding.yearPrice.isSelected)
        assertEquals("premium_monthly", page.pickedProduct()!!.productId)
        page.binding.tvSubscribe.performClick()
        // No purchase was added, so buying leaves the user without VIP.
        assertFalse(AccountChecker.isVip())
        page.binding.restorePurchase.performClick()
        // Lets the restore's main-thread work run before the toast is read.
        ShadowLooper.idleMainLooper()
        assertEquals(page.getString(R.string.no_purchase_found), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        page.binding.subscribeClose.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun vipOnlyFromOwnedSubscriptionOfTheApp() {
        assertFalse(AccountChecker.isVip())
        assertFalse(AccountChecker.isPremium())
        // A purchase whose product id does not belong to this app grants nothing.
        BillingClient.addPurchaseForTest(Purchase("{\"productId\":\"other_app_sub\"}", "sig"))
        assertFalse(AccountChecker.isVip())
        // The productIds array form counts as well; RecoverDeletedTest's paid() uses the single
        // productId form.
        BillingClient.addPurchaseForTest(Purchase("{\"productIds\":[\"premium_year\"]}", "sig"))
        assertTrue(AccountChecker.isVip())
        assertTrue(AccountChecker.isPremium())
        assertTrue(AccountChecker.isAdFree())
        val page = subscribe()
        // With an owned purchase, restore finishes the page.
        page.binding.restorePurchase.performClick() // restore finds the purchase and leaves
        assertTrue(page.isFinishing)
    }

    @Test
    fun premiumDialogPlansOpenPaywall() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<String>()
        val listener = object : PremiumDialog.PermissionDialogListener {
            override fun onMonthlyPlanSelected() { picked += "month" }
            override fun onYearlyPlanSelected() { picked += "year" }
        }
        // The same host and listener serve both rounds, so picked collects the choices in order.
        for (which in listOf("month", "year")) {
            val dialog = PremiumDialog(host, listener)
            dialog.show()
            (if (which == "month") dialog.binding.planContainer else dialog.binding.subscribeCard).performClick()
            assertFalse(dialog.isShowing)
            // nextStartedActivity removes the intent it returns, so each round sees only its own
            // start.
            val next = shadowOf(host).nextStartedActivity
            assertEquals(SubscribeActivity::class.java.name, next.component!!.className)
            // The paywall opens on the plan picked here.
            assertEquals(which == "month", Robolectric.buildActivity(SubscribeActivity::class.java, next).setup().get().monthlyPicked)
        }
        assertEquals(listOf("month", "year"), picked)
        // Opening the paywall from the dialog buys nothing.
        assertFalse(AccountChecker.isVip())
    }
}
