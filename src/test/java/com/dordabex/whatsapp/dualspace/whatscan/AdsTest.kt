/*
 * Robolectric tests that drive the home, splash and direct chat screens while no ad ever fills.
 * Around each test the static cold start counters are saved and restored, and the slot states and
 * billing purchases are cleared, so no test leaks state into the next. Each test advances the main
 * looper by set amounts so that ad loads can answer before the assertions run.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.view.View
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct.DirectChatActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.splash.SplashActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdManager2
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.UniversalADView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Every ad path runs on the AdMob stand-in that never fills, and the app goes on. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val slots = listOf(AdConfig.WAWEB_INTER_BID_ALL, AdConfig.WAWEB_INTER_BID_ALL_2, AdConfig.WAWEB_OPEN_BID_ALL,
        AdConfig.WAWEB_BANNER_ADAPTIVE_BID_ALL, AdConfig.WAWEB_BANNER_RECTANGLE_BID_ALL)

    /**
     * Holds coldStartCount and coldStartCountAfterLogin as they were before the test.
     */
    private var counts = 0 to 0

    @Before
    fun keepCounts() { counts = AppWhatsWeb.coldStartCount to AppWhatsWeb.coldStartCountAfterLogin; reset() }

    @After
    fun restoreCounts() { AppWhatsWeb.coldStartCount = counts.first; AppWhatsWeb.coldStartCountAfterLogin = counts.second; reset() }

    /** The start counters set here, the slots' load states and the billing stand-in's purchases are static. */
    private fun reset() {
        // -1 is written to every slot before and after each test; the tests later expect 2 after a
        // load with no fill.
        slots.forEach { it.setStatus(-1) }
        // setAccessible lets reflection read the field whatever its visibility. A purchase left
        // over from the subscriber check would otherwise make later tests run with no ads.
        val f = BillingClient::class.java.getDeclaredField("purchases")
        f.isAccessible = true
        (f.get(null) as MutableList<*>).clear()
    }

    /**
     * Builds MainActivity and drives it through create, start and resume.
     */
    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * A promo counts as shown only when the view and its card are on screen, the headline is the
     * house text and the mask over it is gone; small selects the small card's views.
     */
    private fun promoShown(ad: UniversalADView, small: Boolean): Boolean {
        val card = if (small) ad.smallContainer else ad.bigContainer
        val headline = if (small) ad.smallHeadline else ad.bigHeadline
        return ad.isShown && card.isShown && headline.text.toString() == ad.context.getString(R.string.ad_head_08) &&
                (if (small) ad.smallHeadlineMask else ad.bigHeadlineMask).visibility == View.GONE
    }

    @Test
    fun bannerSlotShowsHousePromoWhenNoBannerFills() {
        for (coldStarts in listOf(1, 3)) { // small adaptive banner first, the 300x250 one from the 3rd start
            AppWhatsWeb.coldStartCount = coldStarts
            val home = open()
            val small = coldStarts < 3
            val main = home.mLayoutMainBinding
            val slot = if (small) main.adViewSmall else main.adView
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the banner load answers "no fill"
            assertTrue(promoShown(slot, small))
            assertEquals(View.GONE, slot.bannerContainer.visibility)
            // The ad background image shows only behind the large rectangle slot.
            assertEquals(if (small) View.GONE else View.VISIBLE, main.ivAdBg.visibility)

            (if (small) slot.smallDownloadButton else slot.bigDownloadButton).performClick()
            // The download button must have started an intent with data, since dataString is null
            // without it.
            val store = shadowOf(home).nextStartedActivity
            assertTrue(store.dataString!!.startsWith("market://details?id=com.whatsapprecovery."))
            (if (small) slot.smallClose else slot.bigClose).performClick()
            assertFalse((if (small) slot.smallContainer else slot.bigContainer).isShown)
        }
        // A yearly purchase added at the end makes the next home screen treat the user as
        // subscribed.
        BillingClient.addPurchaseForTest(Purchase("{\"productIds\":[\"premium_year\"]}", "sig"))
        assertEquals(View.GONE, open().mLayoutMainBinding.adViewSmall.visibility) // no ads for VIP
    }

    @Test
    fun interstitialWithoutFillStillOpensDirectChat() {
        AppWhatsWeb.coldStartCountAfterLogin = 3 // from here every 2nd direct chat click goes through an interstitial
        val home = open()
        for (click in 1..2) {
            // Each click, with or without an interstitial attempt, must end by starting
            // DirectChatActivity; two idle seconds let the ad path give up first.
            home.mLayoutMainBinding.btnDirectChat.performClick()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            assertEquals("click $click", DirectChatActivity::class.java.name,
                shadowOf(home).nextStartedActivity.component!!.className)
        }
        assertEquals(2, AdConfig.WAWEB_INTER_BID_ALL.status) // the show asked for the next ad: none came
        // The slot reports no ad, so nothing cached could show on the next click.
        assertFalse(AdManager2.isAdAvailable(home, AdConfig.WAWEB_INTER_BID_ALL))
    }

    @Test
    fun startPreloadsAndResumeAdsRunWithoutFill() {
        // The splash gets five idle seconds to finish its startup work before its stored
        // preference and the activity it started are read.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("lt", AppUtils.getPrefString(splash.get(), AdManager2.prefKey, ""))
        // MainActivity is built from the exact intent the splash started, so it runs as if reached
        // from the splash.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(2, AdConfig.WAWEB_INTER_BID_ALL.status) // preloaded on opening, no fill
        assertEquals(2, AdConfig.WAWEB_INTER_BID_ALL_2.status)

        splash.pause().stop().destroy() // the splash has handed over to the home
        main.pause().stop() // to the background and back: the app-open ad manager finds nothing to show
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Returning through restart, start and resume must leave the home resumed and start no
        // activity, even though the open slot found nothing.
        main.restart().start().resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(Lifecycle.State.RESUMED, main.get().lifecycle.currentState)
        assertEquals(2, AdConfig.WAWEB_OPEN_BID_ALL.status) // the app-open slot was asked for, no fill
        assertNull(shadowOf(main.get()).nextStartedActivity)

        // commit writes synchronously, so the MainActivity built next already reads the other
        // group during its setup.
        AppUtils.getEditor(main.get()).putString(AdManager2.prefKey, "at").commit() // the other ad network group
        val other = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The only check is that the home reaches RESUMED under the other group without crashing.
        assertEquals(Lifecycle.State.RESUMED, other.get().lifecycle.currentState)
    }
}
