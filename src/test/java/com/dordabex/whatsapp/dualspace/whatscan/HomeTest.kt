/*
 * Robolectric tests of the home activity check several behaviours. Its buttons and drawer entries
 * start their screens, and the web page shows and hides inside it. A guide overlay appears once,
 * back needs a second press within 3 s to exit, and the subscribe screen starts on the fourth
 * opening when no purchase is owned. opened clicks a view and pops the intent it started, and
 * drawFrames advances the looper and draws so the drawer animation can run. The opening count
 * persists in app preferences across open() calls, and clearPurchases empties the purchase list
 * after each test so an owned purchase never carries into the next one.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.view.GravityCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct.DirectChatActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import magic.mobile.tech.SocialPolicyProgressBarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The home screen's buttons, drawer, guide overlay, double back to exit and paywall on the 4th opening. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /** The billing stand-in's owned purchases are static: empty them after each test. */
    @After
    fun clearPurchases() {
        // getDeclaredField with isAccessible reaches the field even if it is not public, and
        // get(null) reads it because no instance owns it.
        val f = BillingClient::class.java.getDeclaredField("purchases")
        f.isAccessible = true
        (f.get(null) as MutableList<*>).clear()
    }

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.opened(click: View) =
        click.performClick().let { shadowOf(this).nextStartedActivity }

    /** The drawer slides only while frames are drawn (computeScroll): draw some. */
    private fun MainActivity.drawFrames() {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // 40 frames of 16 ms give about 640 ms of looper time, and each is followed by a draw of
        // the whole window onto a 1x1 canvas.
        repeat(40) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); window.decorView.draw(canvas) }
    }

    @Test
    fun buttonsAndDrawerOpenTheirScreens() {
        val home = open()
        val main = home.mLayoutMainBinding
        // This also proves the queue is empty, so each opened() below returns only its own click's
        // intent.
        assertNull(shadowOf(home).nextStartedActivity) // 1st opening: no paywall
        for ((button, screen) in listOf(main.btnRecoverDeleted to RecoverDeletedActivity::class.java,
                main.btnStatusSaver to StatusSaverActivity::class.java,
                main.btnDirectChat to DirectChatActivity::class.java,
                main.btnMultiAccounts to MultiAccountHomeActivity::class.java,
                main.homeVipLogo to SubscribeActivity::class.java)) {
            assertEquals(screen.name, home.opened(button).component!!.className)
        }
        assertFalse(home.binding.flWeb.isShown)
        main.btnWhatsWeb.performClick()
        assertTrue(home.binding.flWeb.isShown)
        home.onBackPressed() // back leaves the web page (hidden after a real-time 500 ms delay), not the app
        // Up to 50 rounds of a 100 ms sleep and a looper idle wait at most 5 s for the hide; once
        // the page is hidden, the remaining rounds do nothing.
        repeat(50) { if (home.binding.flWeb.isShown) { Thread.sleep(100); ShadowLooper.idleMainLooper() } }
        assertFalse(home.binding.flWeb.isShown)
        assertFalse(home.isFinishing)

        main.ivDrawer.performClick()
        home.drawFrames()
        assertTrue(home.binding.navDrawer.isDrawerOpen(GravityCompat.START))
        val drawer = home.mLayoutDrawerBinding
        assertEquals(FeedBackActivity::class.java.name, home.opened(drawer.tvDrawerFeedback).component!!.className)
        assertEquals(SubscribeActivity::class.java.name, home.opened(drawer.tvEnterPre).component!!.className)
        val policy = home.opened(drawer.tvDrawerPolicy)
        assertEquals(SocialPolicyProgressBarActivity::class.java.name, policy.component!!.className)
        // Only the scheme of the policy URL is checked, not its address.
        assertTrue(policy.getStringExtra(SocialPolicyProgressBarActivity.EXTRA_URL)!!.startsWith("https://"))
        val share = home.opened(drawer.tvDrawerShare)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text must contain the app's package name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(home.packageName))

        home.onBackPressed() // back closes the open drawer first
        home.drawFrames()
        assertFalse(home.binding.navDrawer.isDrawerOpen(GravityCompat.START))
        assertFalse(home.isFinishing)
    }

    @Test
    fun guideOverlayShowsOnceAndTapDismissesIt() {
        var home = open()
        // On the first opening after install, the overlay group is visible.
        assertEquals(View.VISIBLE, home.mLayoutMainBinding.groupGuideMask.visibility)
        home.mLayoutMainBinding.viewGuideMask.performClick()
        assertEquals(View.GONE, home.mLayoutMainBinding.groupGuideMask.visibility)
        // Dismissing the overlay does not open the web page.
        assertFalse(home.binding.flWeb.isShown)

        home = open() // shown once per install
        assertEquals(View.GONE, home.mLayoutMainBinding.groupGuideMask.visibility)
    }

    @Test
    fun doubleBackWithinThreeSecondsExits() {
        val home = open()
        // The first press only records lastBackPressTime and shows the click_exit toast once the
        // looper idles.
        home.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(home.getString(R.string.click_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.lastBackPressTime -= 3500 // the first press was 3.5 s ago: too late, the hint again
        ShadowToast.reset()
        home.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(home.getString(R.string.click_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.lastBackPressTime -= 2500 // 2.5 s later: exits
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun paywallOnFourthOpeningForNonVipOnly() {
        // Each open() counts one opening: openings 1 to 3 start nothing, and the 4th starts the
        // subscribe screen with param_record_from_main set to true.
        for (n in 1..4) {
            val home = open()
            val next = shadowOf(home).nextStartedActivity
            if (n < 4) assertNull("opening $n", next)
            else {
                assertEquals(SubscribeActivity::class.java.name, next.component!!.className)
                assertTrue(next.getBooleanExtra("param_record_from_main", false))
                Robolectric.buildActivity(SubscribeActivity::class.java, next).setup()
                assertTrue(AccountChecker.shouldShowInterstitial) // home shows its interstitial when it is back
            }
        }
        val app = AppWhatsWeb.getInstance()
        AppUtils.getEditor(app).putInt("open_app_count", 7).commit()
        // The purchase names premium_year in productIds, and while it is owned the stored count of
        // 7 neither triggers the subscribe screen nor changes.
        BillingClient.addPurchaseForTest(Purchase("{\"productIds\":[\"premium_year\"]}", "sig"))
        assertNull(shadowOf(open()).nextStartedActivity) // a VIP never sees it, and is not counted
        assertFalse(AccountChecker.shouldShowInterstitial)
        assertEquals(7, AppUtils.getInt(app, "open_app_count", 0))
    }

    @Test
    fun turningThePhoneKeepsTheHomeAndItsWebPage() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val before = home.get()
        val count = AppUtils.getInt(before, "open_app_count", 0)
        // A copy of the current configuration with landscape orientation is applied, and getting
        // back the same instance shows the activity handled the change itself rather than being
        // recreated.
        home.configurationChange(Configuration(before.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertSame(before, home.get())
        // Exactly one web fragment and an unchanged count show that turning the phone neither adds
        // a page nor counts as an opening.
        assertEquals(1, before.supportFragmentManager.fragments.count { it is WhatsWebFragment })
        assertEquals(count, AppUtils.getInt(before, "open_app_count", 0))
        home.recreate() // another change (language, dark mode) rebuilds it: the restored page is kept, not doubled
        assertEquals(1, home.get().supportFragmentManager.fragments.count { it is WhatsWebFragment })
    }
}
