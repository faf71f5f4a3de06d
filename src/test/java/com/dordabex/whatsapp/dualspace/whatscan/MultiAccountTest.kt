/*
 * Robolectric tests of the multi-accounts feature start from a home screen that shows nine account
 * slots. A slot shows a premium dialog until a purchase is owned, and after that it opens its
 * UserActivityN. Login state comes back into AccountInfo rows either as an activity result or as
 * message 8 to MainProcessService. reset points LitePal at another database built from the default
 * config and then back at the default before each test. undoVip clears purchases, the VIP flag and
 * the process name. waitUntil alternates looper idles and sleeps because rows and views update
 * asynchronously.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dordabex.whatsapp.dualspace.whatscan.bean.AccountInfo
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserInfo
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MainProcessService
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.MultiAccountHomeActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts.UserActivity3
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountView
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.litepal.LitePalDB
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The multi-accounts home, its VIP gate, the account screens' results and the main-process service. */
@RunWith(RobolectricTestRunner::class)
class MultiAccountTest {

    @Before
    fun reset() {
        LitePal.use(LitePalDB.fromDefault("reset")); LitePal.useDefault()
    }

    @After
    fun undoVip() {
        (BillingClient::class.java.getDeclaredField("purchases").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        WhatsWebFragment.vipStatus = false
        // Restores the main process name, which the account-process test changes.
        ShadowApplication.setProcessName(AppWhatsWeb.getInstance().packageName)
        LitePal.useDefault()
    }

    private fun waitUntil(done: () -> Boolean) {
        // Up to 300 rounds of 10 ms, about 3 s, run before the test fails.
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        fail("timed out")
    }

    /**
     * Returns null when no row has that key.
     */
    private fun account(key: String) = LitePal.where("key = ?", key).findFirst(AccountInfo::class.java)

    @Test
    fun homeButtonOpensSlotsBehindVipGateAndSavesAccountResult() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mLayoutMainBinding.btnMultiAccounts.performClick()
        val home = Robolectric.buildActivity(MultiAccountHomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The default names run from User 1 to User 9 in slot order.
        val slots: List<AccountView> = with(home.binding) { listOf(account1, account2, account3, account4, account5, account6, account7, account8, account9) }
        waitUntil { slots.map { it.findViewById<TextView>(R.id.et_name).text.toString() } == (1..9).map { "User $it" } }

        slots[0].performClick()
        // With no purchase, the first slot only shows PremiumDialog and starts nothing.
        waitUntil { ShadowDialog.getLatestDialog() is PremiumDialog }
        assertNull(shadowOf(home).nextStartedActivity)

        // Once this purchase is owned, slot i opens UserActivityi with a UserInfo keyed Accounti
        // and vip_status set to true.
        BillingClient.addPurchaseForTest(Purchase("{\"productId\":\"premium_monthly\"}", ""))
        val opened = (1..9).map { i ->
            slots[i - 1].performClick()
            waitUntil { shadowOf(home).peekNextStartedActivity() != null }
            shadowOf(home).nextStartedActivity.also {
                assertEquals("UserActivity$i", it.component!!.shortClassName.substringAfterLast('.'))
                assertEquals("Account$i", it.getParcelableExtra<UserInfo>("USERINFO")!!.key)
                assertTrue(it.getBooleanExtra("vip_status", false))
            }
        }

        // Account 3 logs in on its web page (the page's bridge call), then back returns its UserInfo.
        val user = Robolectric.buildActivity(UserActivity3::class.java, opened[2]).setup().get()
        user.webFragment!!.checkLoginState(null)
        user.onBackPressed()
        assertTrue(user.isFinishing)
        // Robolectric does not deliver activity results by itself, so the result is handed to home
        // here.
        shadowOf(home).receiveResult(opened[2], shadowOf(user).resultCode, shadowOf(user).resultIntent)
        waitUntil { account("Account3")?.hasLogin == true }
        // Slot 3's photo stroke goes GONE once its login has been saved.
        waitUntil { slots[2].findViewById<View>(R.id.iv_photo_stroke).visibility == View.GONE }
        assertEquals("User 3", account("Account3")!!.accountName)
    }

    @Test
    fun serviceMessage8UpdatesAnExistingRowWithLoginThenAvatar() {
        AccountInfo("Account2", "", "", false).save()
        // onBind returns the service's binder, and wrapping it in a Messenger sends messages to
        // the service's handler.
        val messenger = Messenger(Robolectric.setupService(MainProcessService::class.java).onBind(Intent("android.intent.action.MESSENGER")))
        // Each message has what = 8, login true, an optional avatar path and the UserInfo parcel.
        fun send(user: UserInfo, avatar: String?) = messenger.send(Message.obtain().apply {
            what = 8; data = Bundle().apply { putBoolean("login", true); putString("avatar", avatar); putParcelable("USERINFO", user) } })
        send(UserInfo("Account2", "User 2", "", true), null) // login: no avatar yet
        // Account5 has no row, and the message creates none, so it is still null at the end.
        send(UserInfo("Account5", "User 5", "", true), null) // a slot without a row
        waitUntil { account("Account2")!!.hasLogin }
        assertEquals("", account("Account2")!!.avatarPath)
        // A second message with the same key only adds the avatar path to the existing row.
        send(UserInfo("Account2", "User 2", "", true), "/a.jpg")
        waitUntil { account("Account2")!!.avatarPath == "/a.jpg" }
        assertNull(account("Account5"))
    }

    @Test
    fun accountProcessKeepsOwnWebDataAndItsLoginReachesMainProcessService() {
        val app = AppWhatsWeb.getInstance()
        // With the process name ending in ':account3' and onCreate run again, the app acts as an
        // account process, and the WebView data directory suffix becomes account3.
        ShadowApplication.setProcessName(app.packageName + ":account3"); app.onCreate()
        assertEquals("account3", ReflectionHelpers.callStaticMethod<String>(Class.forName("android.webkit.WebViewFactory"), "getDataDirectorySuffix"))
        val binder = Robolectric.setupService(MainProcessService::class.java).onBind(Intent())
        // A bind for the MESSENGER action in this package is answered with the service's binder,
        // so the page's login call reaches MainProcessService.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent("android.intent.action.MESSENGER").setPackage(app.packageName),
            ComponentName(app, MainProcessService::class.java), binder)
        val user = Robolectric.buildActivity(UserActivity3::class.java,
            Intent().putExtra("USERINFO", UserInfo("Account3", "User 3", "", false)).putExtra("vip_status", true)).setup().get()
        // The page title comes from the UserInfo name.
        assertEquals("User 3", user.webFragment!!.mBinding.title.text.toString())
        // The slot's row; in this JVM the service shares the account page's database.
        AccountInfo("Account3", "User 3", "", false).save()
        user.webFragment!!.checkLoginState(null) // the page's bridge call on login
        waitUntil { account("Account3")!!.hasLogin }
    }

    @Test
    fun renamedSlotKeepsItsNameOnTheNextVisit() {
        val home = Robolectric.buildActivity(MultiAccountHomeActivity::class.java).setup().get()
        home.binding.account2.findViewById<View>(R.id.more_click).performClick()
        // The name is typed with surrounding spaces, and dismissing the popup saves it trimmed, as
        // 'Work'.
        MultiAccountHomeActivity.popupWindow.contentView.findViewById<EditText>(R.id.name_input).setText(" Work ")
        MultiAccountHomeActivity.popupWindow.dismiss()
        waitUntil { account("Account2")?.accountName == "Work" }
        val again = Robolectric.buildActivity(MultiAccountHomeActivity::class.java).setup().get()
        // A new home reads the saved name back into slot 2.
        waitUntil { again.binding.account2.findViewById<TextView>(R.id.et_name).text.toString() == "Work" }
    }
}
