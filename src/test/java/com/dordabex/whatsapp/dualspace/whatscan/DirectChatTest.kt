/*
 * Robolectric tests follow the direct chat path from the home screen's button to the chat screen,
 * where a typed number and message become a VIEW intent aimed at the WhatsApp package.
 * installWhatsApp registers a package and an activity whose intent filter accepts https links on
 * api.whatsapp.com, so the link can resolve to it. send fills the bound fields, clicks send and
 * pops the next started intent from Robolectric's queue. The interstitial test raises the shared
 * cold start counter, and tearDown puts it back to 0 so later tests start from the default.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.view.View
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.direct.DirectChatActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen's direct chat opens WhatsApp's send link for a typed number and message. */
@RunWith(RobolectricTestRunner::class)
class DirectChatTest {

    @After fun tearDown() { AppWhatsWeb.coldStartCountAfterLogin = 0 }

    /** WhatsApp installed, its chat activity taking https://api.whatsapp.com links. */
    private fun installWhatsApp() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val chat = ComponentName("com.whatsapp", "com.whatsapp.Main")
        pm.addActivityIfNotPresent(chat)
        // The filter must match ACTION_VIEW, the default category, scheme https and host
        // api.whatsapp.com on any port (null); without a match the chat screen starts nothing,
        // which is what the second test expects.
        pm.addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataAuthority("api.whatsapp.com", null) })
    }

    private fun send(act: DirectChatActivity, number: String, msg: String): Intent? {
        act.binding.number.setText(number)
        act.binding.message.setText(msg)
        act.binding.send.performClick()
        // nextStartedActivity removes the intent from the queue, so each call sees only what this
        // click started; null means nothing was started.
        return shadowOf(act).nextStartedActivity
    }

    @Test
    fun homeButtonOpensChatThatSendsTheNumberToWhatsApp() {
        installWhatsApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_direct_chat).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DirectChatActivity::class.java.name, next.component!!.className)
        // The chat screen is built from the captured intent, so it receives whatever extras the
        // home screen put in.
        val act = Robolectric.buildActivity(DirectChatActivity::class.java, next).setup().get()
        val open = send(act, "+1 555 0100", "Hi there & bye")!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.whatsapp", open.`package`)
        // Worked case: '+1 555 0100' keeps only its digits, 15550100, and the message is
        // form-encoded, so spaces become + and & becomes %26 and cannot split the query.
        assertEquals("https://api.whatsapp.com/send?phone=15550100&text=Hi+there+%26+bye", open.dataString)
        act.binding.back.performClick()
        assertTrue(act.isFinishing)
    }

    @Test
    fun nothingIsSentWithoutWhatsApp() {
        val act = Robolectric.buildActivity(DirectChatActivity::class.java).setup().get()
        assertNull(send(act, "+1 555 0100", "hi"))
    }

    @Test
    fun afterThirdStartEverySecondClickPassesTheInterstitialThenOpensTheChat() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppWhatsWeb.coldStartCountAfterLogin = 3
        val button = main.findViewById<View>(R.id.btn_direct_chat)
        // With the counter at 3, both clicks must still open the chat, and enterCountWebOrDirect
        // counts each pass, so it is 2 after two clicks.
        repeat(2) {
            button.performClick() // the interstitial stand-in has no ad: the chat opens anyway
            assertEquals(DirectChatActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        assertEquals(2, main.enterCountWebOrDirect)
    }
}
