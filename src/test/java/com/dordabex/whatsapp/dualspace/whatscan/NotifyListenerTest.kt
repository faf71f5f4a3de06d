/*
 * Drives the notification listener service with chat notifications built in MessagingStyle and
 * checks what it stores through LitePal: one UserBean per conversation, MsgBean rows in order, and
 * a withdrawn flag on a message that drops out of the next post while its neighbours stay. sbn
 * builds each StatusBarNotification from (timestamp, sender, text) triples. post hands it to the
 * service, then polls pendingRecords until the count changes, so assertions run only after the
 * post has been processed. Tests also read the recovery notification from the shadowed
 * NotificationManager and count ChatListUpdateEvent posts received over EventBus.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Process
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import org.robolectric.RuntimeEnvironment
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserBean
import com.dordabex.whatsapp.dualspace.whatscan.listener.notify.NotifyListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatListUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** WhatsApp notifications become stored chats and messages; a message gone from the next one is recovered. */
@RunWith(RobolectricTestRunner::class)
class NotifyListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: NotifyListener
    /**
     * Ten minutes before now. It is the post time of every notification and the base of message
     * timestamps, so every message time stays in the past.
     */
    private val t = System.currentTimeMillis() - 600_000
    /**
     * Only counts while a test has registered this instance with EventBus; tearDown unregisters it
     * so later tests get no events.
     */
    private var listUpdates = 0

    @Subscribe fun onListUpdate(e: ChatListUpdateEvent) { listUpdates++ }

    @Before fun setUp() {
        // A new service instance for every test; post compares pendingRecords sizes on this
        // instance.
        service = Robolectric.buildService(NotifyListener::class.java).create().get()
    }

    @After fun tearDown() { if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this) }

    /** A notification as WhatsApp builds it: MessagingStyle, timestamps, (ts, sender, text) messages. */
    private fun sbn(pkg: String, tag: String?, title: String, group: Boolean, vararg m: Triple<Long, String, String>,
                    overrideGroup: String? = null): StatusBarNotification {
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName("You").build())
        // Group posts get a title with a count suffix, e.g. "Team (2 messages)" for two triples.
        // One-to-one posts set only the content title.
        if (group) style.setConversationTitle("$title (${m.size} messages)").setGroupConversation(true)
        // addMessage takes (text, timestamp, person), while the triples hold (ts, sender, text),
        // so it.third is the text.
        m.forEach { style.addMessage(it.third, it.first, Person.Builder().setName(it.second).build()) }
        val n = NotificationCompat.Builder(app, "chat").setSmallIcon(R.drawable.ic_launcher).setStyle(style)
            .setContentTitle(title).setContentText(m.last().third).setGroup("group_key_messages")
            .setLargeIcon(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).build()
        // overrideGroup lets a test mark a post as regrouped by the system ranker; tag carries the
        // chat id.
        return StatusBarNotification(pkg, pkg, 1, tag, 10100, 0, n, Process.myUserHandle(), overrideGroup, t)
    }

    /** Posts to the running service and waits until it has processed the post (its update record). */
    private fun post(s: StatusBarNotification) {
        // The wait below ends as soon as the size differs from this count.
        val before = service.pendingRecords.size
        service.onNotificationPosted(s)
        // After 15 seconds the assertTrue fails the test instead of letting the loop spin forever.
        val end = System.currentTimeMillis() + 15_000
        while (service.pendingRecords.size == before) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    /**
     * "id > ?" with "0" matches every row, and ordering by id gives insertion order, which tests
     * compare to message order.
     */
    private fun msgs() = LitePal.where("id > ?", "0").order("id").find(MsgBean::class.java)
    /**
     * The notification with an empty tag and id 404; the !! fails the test if none was posted.
     */
    private fun recovered() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification("", 404)!!

    @Test
    fun deletedMessageIsRecoveredAndNotified() {
        EventBus.getDefault().register(this)
        val hi = Triple(t, "Ann", "Hi there"); val photo = Triple(t + 1000, "Ann", "\uD83D\uDCF7 Photo")
        post(sbn("com.whatsapp", "ann@s.whatsapp.net", "Ann", false, hi, photo))
        // The second post drops "Hi there" but still shows the photo, so only the first message
        // should become withdrawn.
        post(sbn("com.whatsapp", "ann@s.whatsapp.net", "Ann", false, photo, Triple(t + 2000, "Ann", "Are you there?")))

        val user = LitePal.where("userName = ?", "Ann").find(UserBean::class.java).single()
        // Values pair up with fields in order: appType 0 for package com.whatsapp, the tag kept as
        // chat id, not a group, one unread, and the newest text as last message.
        assertEquals(listOf(0, "ann@s.whatsapp.net", false, 1, "Are you there?"),
            listOf(user.appType, user.tag, user.isGroup, user.unReadCount, user.lastMsg))
        assertEquals(listOf("Hi there" to true, "\uD83D\uDCF7 Photo" to false, "Are you there?" to false),
            msgs().map { it.content to it.isWithDraw })
        // The entry starting with the emoji gets type 1 and plain text gets 0, matching
        // mediaTypeComesFromTheLeadingEmoji.
        assertEquals(listOf(0, 1, 0), msgs().map { it.msgType })
        assertTrue(msgs().all { it.uId == user.id && it.userName == "Ann" })

        val n = recovered()
        // The content intent's saved Intent shows which screen a tap on the recovery notification
        // opens.
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(RecoverDeletedActivity::class.java.name, intent.component!!.className)
        assertEquals("Ann", (intent.getSerializableExtra("userBean") as UserBean).userName)
        // "android.text" is the notification's text extra; for a one-to-one chat it starts with
        // the sender's name.
        assertTrue(n.extras.getCharSequence("android.text").toString().startsWith("Ann: "))

        // Runs main-looper tasks due within one second, which releases the delayed list update;
        // both posts together must produce exactly one event.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the debounced chat list update
        assertEquals(1, listUpdates)
        // Once both posts are processed, no record is left pending.
        assertTrue(service.pendingRecords.isEmpty())
    }

    @Test
    fun groupMessageDeletedBySenderIsRecovered() {
        val morning = Triple(t, "Bob", "Morning"); val plan = Triple(t + 1000, "Carl", "\uD83D\uDCC4 plan.pdf")
        // Package com.whatsapp.w4b maps to appType 1, and a "@g.us" tag with a group conversation
        // marks the chat as a group.
        post(sbn("com.whatsapp.w4b", "team@g.us", "Team", true, morning, plan))
        post(sbn("com.whatsapp.w4b", "team@g.us", "Team", true, plan, Triple(t + 2000, "Carl", "ok")))

        val group = LitePal.where("id > ?", "0").find(UserBean::class.java).single()
        assertEquals(listOf("Team", "Team", true, 1), listOf(group.userName, group.groupName, group.isGroup, group.appType))
        // Bob's message is withdrawn. Carl's document entry gets type 16, and his plain "ok" gets
        // 0.
        assertEquals(listOf(Triple("Bob", true, 0), Triple("Carl", false, 16), Triple("Carl", false, 0)),
            msgs().map { Triple(it.userName, it.isWithDraw, it.msgType) })
        assertTrue(msgs().all { it.isGroup && it.groupName == "Team" && it.appType == 1 })
        // The recovery text names Bob, the sender of the withdrawn message.
        assertTrue(recovered().extras.getCharSequence("android.text").toString().contains("Bob"))
    }

    @Test
    fun mediaTypeComesFromTheLeadingEmoji() {
        // The seventh text has the emoji at its end, not its start, so it keeps type 0.
        val texts = listOf("\uD83D\uDCF7 Photo", "\uD83C\uDFA5 Video", "\uD83C\uDFB5 Audio", "\uD83C\uDFA4 Voice message",
            "\uD83D\uDCC4 a.pdf", "\uD83D\uDC9F Sticker", "hello \uD83D\uDCF7", "\uD83D\uDC7E GIF")
        post(sbn("com.gbwhatsapp", "gb@s.whatsapp.net", "Gina", false,
            *texts.mapIndexed { i, s -> Triple(t + i, "Gina", s) }.toTypedArray()))
        // Each expected value matches the text at the same index in texts.
        assertEquals(listOf(1, 2, 4, 8, 16, 32, 0, 64), msgs().map { it.msgType })
        assertTrue(msgs().all { it.appType == 2 })
        // The newest message is a media entry, so the chat's lastMsg stays empty.
        assertEquals("", LitePal.where("id > ?", "0").findFirst(UserBean::class.java).lastMsg) // media: no preview
    }

    @Test
    fun fullGroupNotificationTellsScrolledOutAndReadFromDeleted() {
        val tag = "club@g.us"
        fun club(vararg m: Triple<Long, String, String>) = sbn("com.whatsapp", tag, "Club", true, *m)
        // Ten messages m1..m10, one second apart; odd ones are from Zoe and even ones from Yan.
        val m = (1..10).map { Triple(t + it * 1000L, if (it % 2 == 0) "Yan" else "Zoe", "m$it") }
        // With seven messages in view, the oldest leaving at the top must not count as withdrawn.
        post(club(*m.subList(0, 7).toTypedArray()))                  // full: WhatsApp shows 7 messages
        post(club(*m.subList(1, 8).toTypedArray()))                  // m1 scrolled out, m8 new
        // m5 is missing from the middle while older and newer ones remain, so only m5 may be
        // flagged.
        post(club(m[1], m[2], m[3], m[5], m[6], m[7], m[8]))          // m5 deleted, m9 new
        // After this cancel, a post showing only m10 must not mark m2..m9 as withdrawn.
        service.onNotificationRemoved(club(m[9]), null, NotificationListenerService.REASON_CANCEL) // read on the phone
        post(club(m[9]))                                              // only m10 shown
        // Each of the ten messages is stored exactly once and in order, despite the overlapping
        // posts.
        assertEquals((1..10).map { "m$it" }, msgs().map { it.content })
        assertEquals(listOf("m5"), msgs().filter { it.isWithDraw }.map { it.content })
    }

    @Test
    fun otherAppsUntaggedAndRankerGroupPostsAreIgnored() {
        val one = Triple(t, "Ann", "x")
        // These three posts are expected to be ignored and would add no record, so they skip post,
        // whose wait would time out.
        service.onNotificationPosted(sbn("org.telegram.messenger", "ann", "Ann", false, one))
        service.onNotificationPosted(sbn("com.whatsapp", null, "Ann", false, one))
        service.onNotificationPosted(sbn("com.whatsapp", "ann", "Ann", false, one, overrideGroup = "ranker_group3"))
        // The valid post is awaited, and the sleep gives any wrongly accepted earlier post time to
        // show up before the check.
        post(sbn("com.whatsapp", "bob", "Bob", false, Triple(t, "Bob", "y")))
        Thread.sleep(200)
        assertEquals(listOf("y"), msgs().map { it.content })
        assertTrue(LitePal.where("userName = ?", "Ann").find(UserBean::class.java).isEmpty())
    }
}
