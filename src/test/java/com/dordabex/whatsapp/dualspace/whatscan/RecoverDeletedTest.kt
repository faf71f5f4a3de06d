/*
 * Tests the deleted-message recovery screens over UserBean, MsgBean and MediaBean rows saved
 * directly with LitePal. setUp and tearDown both call reset, which puts the app type back to 0,
 * clears notification listener access through the secure setting and deletes every row; tearDown
 * also stops the media observer and empties the billing purchases list. paid() grants VIP,
 * listenerOn() grants listener access, and chat saves a user together with its messages. waitFor
 * idles the main looper until a result appears, because lists fill asynchronously. follow checks
 * the class of the started activity and builds it from that intent.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dordabex.whatsapp.dualspace.whatscan.bean.*
import com.dordabex.whatsapp.dualspace.whatscan.listener.notify.NotifyListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity.ChatDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.*
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDialog.getLatestDialog

/** The recover screens over the chats and media the capture stored (rows the test saves). */
@RunWith(RobolectricTestRunner::class)
class RecoverDeletedTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() = reset()

    @After fun tearDown() {
        reset()
        // Stops every file observer and drops the reference, so the next test starts with none
        // watching.
        AppRuntime.mediaObserver?.observers?.forEach { it.stopWatching() }
        AppRuntime.mediaObserver = null
        (BillingClient::class.java.getDeclaredField("purchases").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }

    private fun reset() {
        AppConfig.waType = 0
        listener("") // NotificationManagerCompat keeps the last list read while unset
        for (c in listOf(UserBean::class.java, MsgBean::class.java, MediaBean::class.java))
            // Reads each row's id through reflection on getId, so one loop covers all three bean
            // classes.
            LitePal.where().find(c).forEach { LitePal.delete(c, c.getMethod("getId").invoke(it) as Long) }
    }

    /**
     * A premium_monthly purchase with an empty signature counts as owned and unlocks the screens.
     */
    private fun paid() = BillingClient.addPurchaseForTest(Purchase("{\"productId\":\"premium_monthly\"}", ""))

    /**
     * An empty value lists no listener components, so access counts as not granted.
     */
    private fun listener(v: String) = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", v)

    /**
     * Access counts as granted when NotifyListener's flattened ComponentName is in the setting.
     */
    private fun listenerOn() = listener(ComponentName(app, NotifyListener::class.java).flattenToString())

    private fun chat(name: String, appType: Int, vararg msgs: MsgBean) = UserBean(name).apply {
        // An unread count of 3 lets homeButtonOpensChatsAndRecoveredMessages check that opening
        // the chat resets it to 0.
        this.appType = appType; unReadCount = 3; save()
        // Messages are saved after the user, so the user's generated id is already set for uId.
        msgs.forEach { it.uId = id; it.appType = appType; it.save() }
    }

    private fun msg(ts: Long, type: Int, text: String, withdrawn: Boolean = false, path: String = "") =
        MsgBean(ts, type, "Ann", text).apply { isWithDraw = withdrawn; mediaPath = path }

    private fun <T> waitFor(what: () -> T?): T {
        // Up to 200 rounds of 10 ms, about two seconds. Each round idles the main looper and
        // returns the first non-null result.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); what()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    private fun rows(rv: RecyclerView, n: Int) = waitFor {
        // Requires both the adapter count and the laid-out child count to equal n, so every
        // position has a view holder; null keeps waiting.
        if (rv.adapter?.itemCount == n && rv.childCount == n) (0 until n).map { rv.findViewHolderForAdapterPosition(it)!!.itemView } else null
    }

    private fun opened(a: Activity) =
        generateSequence { shadowOf(a).nextStartedActivity }.map { it.action ?: it.component!!.shortClassName }.toSet()

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun recover(): RecoverDeletedActivity = buildActivity(RecoverDeletedActivity::class.java).setup().get()

    private fun <A : Activity> follow(from: Activity, cls: Class<A>): A = shadowOf(from).nextStartedActivity.let {
        assertEquals(cls.name, it.component!!.className)
        buildActivity(cls, it).setup().get()
    }

    @Test
    fun homeButtonOpensChatsAndRecoveredMessages() {
        paid(); listenerOn()
        val ann = chat("Ann", 0, msg(1000, 0, "hello"), msg(2000, 1, "img"), msg(3000, 0, "secret", true))
        val main = buildActivity(MainActivity::class.java).setup().get()
        // Clears dialogs from MainActivity, so the null check below sees only dialogs from the
        // recover screen: a VIP gets no premium gate.
        ShadowDialog.reset()
        main.findViewById<View>(R.id.btn_recover_deleted).performClick()
        val act = follow(main, RecoverDeletedActivity::class.java)
        assertNull(getLatestDialog())
        val row = rows(act.chatFragment!!.mBinding.recyclerView, 1)[0]
        assertEquals("Ann", text(row, R.id.name))
        // A chat holding a withdrawn message shows the deleted-message label instead of a last
        // text.
        assertEquals(act.getString(R.string.message_deleted), text(row, R.id.message))
        row.performClick()
        val detail = follow(act, ChatDetailActivity::class.java)
        // the image message that was not deleted stays hidden
        assertEquals(listOf("hello", "secret"), rows(detail.binding.recyclerView, 2).map { text(it, R.id.tv_msg_content) })
        // Opening the chat resets its unread count in the database.
        assertEquals(0, LitePal.where("id = ?", "${ann.id}").findFirst(UserBean::class.java).unReadCount)
    }

    @Test
    fun unpaidUserGetsPremiumDialog() {
        listenerOn()
        chat("Ann", 0, msg(1000, 0, "hello"))
        val act = recover()
        val gate = getLatestDialog()
        // Without a purchase, the recover screen opens with the premium dialog.
        assertTrue(gate is PremiumDialog && gate.isShowing)
        gate.dismiss()
        rows(act.chatFragment!!.mBinding.recyclerView, 1)[0].performClick()
        // Tapping a chat shows a new premium dialog and starts no activity.
        assertTrue(getLatestDialog().let { it is PremiumDialog && it !== gate })
        assertNull(shadowOf(act).nextStartedActivity)
    }

    @Test
    fun multiSelectDeletesChatWithMessages() {
        paid(); listenerOn()
        val ann = chat("Ann", 0, msg(1000, 0, "hi"))
        chat("Bob", 0, msg(2000, 0, "yo"))
        val act = recover()
        val rv = act.chatFragment!!.mBinding.recyclerView
        // A long press enters multi-select with Ann selected.
        rows(rv, 2).first { text(it, R.id.name) == "Ann" }.performLongClick()
        act.binding.ivDelete.performClick()
        // Confirming deletion removes the chat row and all of its messages.
        getLatestDialog().findViewById<View>(R.id.delete).performClick()
        assertEquals("Bob", text(rows(rv, 1)[0], R.id.name))
        assertNull(LitePal.where("id = ?", "${ann.id}").findFirst(UserBean::class.java))
        assertTrue(LitePal.where("uId = ?", "${ann.id}").find(MsgBean::class.java).isEmpty())
    }

    @Test
    fun mediaTabListsRecoveredMedia() {
        paid(); listenerOn()
        chat("Ann", 0, msg(1000, 1, "img", true, "/backup/a.jpg"))
        MediaBean("b.mp4").apply { deleted = true; fileType = 2; absolutePath = "/backup/b.mp4"; lastModifiedTime = 2000 }.save()
        // c.jpg has appType 1 and is absent from the expected list for app type 0.
        MediaBean("c.jpg").apply { deleted = true; fileType = 1; absolutePath = "/backup/c.jpg"; appType = 1 }.save()
        val act = recover()
        act.binding.tab.getTabAt(1)!!.customView!!.performClick()
        val media = waitFor { act.mediaFragment!!.adapter?.takeIf { it.data.size == 3 } }
        // Three entries are expected: one with type -1 and no path, b.mp4 from MediaBean, and the
        // withdrawn image message.
        assertEquals(listOf(-1 to "", 2 to "/backup/b.mp4", 1 to "/backup/a.jpg"), media.data.map { it.msgType to it.mediaPath })
    }

    @Test
    fun switchAppAndHelp() {
        paid(); listenerOn()
        chat("Ann", 0, msg(1000, 0, "hi"))
        chat("Carl", 1, msg(1000, 0, "hey"))
        val act = recover()
        act.binding.ivMore.performClick()
        // Popup windows are tracked on the application's shadow, not the activity's.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.pop_switch_wa).performClick()
        (getLatestDialog() as SwitchWhatsappDialog).binding.llWhatsappBusiness.performClick()
        // Picking Business sets AppConfig.waType to 1; reset puts it back to 0.
        assertEquals(1, AppConfig.waType)
        assertEquals(act.getString(R.string.whats_app_business), act.binding.tvSelectWaName.text.toString())
        // The list reloads off the main thread: wait for the Business chat to replace the WhatsApp one.
        waitFor { text(rows(act.chatFragment!!.mBinding.recyclerView, 1)[0], R.id.name).takeIf { it == "Carl" } }

        act.binding.ivHelp.performClick()
        val page = follow(act, RecoverDeletedHelpActivity::class.java)
        page.binding.helpImage.performClick()
        // Tapping the help image closes the help page.
        assertTrue(page.isFinishing)
    }

    @Test
    fun permissionPrompts() {
        paid()
        chat("Ann", 0, msg(1000, 0, "hi"))
        // Keeps the controller so the activity can be paused and resumed after permissions change.
        val ctl = buildActivity(RecoverDeletedActivity::class.java).setup()
        val act = ctl.get()
        val chat = act.chatFragment!!
        // no listener access yet: the prompt sends the user to its settings
        val prompt = waitFor { chat.adapter }.let { chat.mBinding.layoutNotifications }
        assertEquals(View.VISIBLE, prompt.actionLayout.visibility)
        prompt.allow.performClick()
        // opened yields actions for implicit intents, so the settings action string is matched
        // directly.
        assertTrue(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS in opened(act))
        // access given; app notifications off, no media folder granted
        listenerOn()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        // Pausing and resuming makes the screen check its permissions again.
        ctl.pause().resume()
        assertEquals("Ann", text(rows(chat.mBinding.recyclerView, 1)[0], R.id.name))
        val banner = chat.mBinding.permissionBanner
        assertEquals(act.getString(R.string.permissions_are_required), text(banner, R.id.tv_permission_tips))
        banner.findViewById<View>(R.id.tv_allow).performClick()
        val dialog = getLatestDialog() as PermissionDialog
        dialog.binding.allow.performClick()
        assertTrue(Settings.ACTION_APP_NOTIFICATION_SETTINGS in opened(act))
        // notifications on: the folder picker opens, the guide on top
        notifications.setNotificationsEnabled(true)
        ctl.pause().resume()
        // Turning notifications on closes the permission dialog.
        assertFalse(dialog.isShowing)
        // The tree picker starts for a result, while the path guide starts as a plain activity.
        val picker = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        waitFor { opened(act).takeIf { ".ui.aty.permission.PathGuideActivity" in it } }
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia")
        // Returning a document tree URI as the picker's result grants the folder and hides the
        // banner.
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, Intent().setData(tree))
        assertEquals(View.GONE, banner.visibility)
    }
}
