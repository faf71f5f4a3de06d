/*
 * Watches status-bar notifications from three messaging packages, reads each posted notification's
 * conversation messages, and compares them with a per-conversation cache to separate new messages
 * from ones that have disappeared, which are treated as withdrawn. Posts are mapped to an app type
 * and handed to processNotification on one worker thread, and removals that carry a tag clear that
 * tag's cache on the same thread. New messages become MsgBean rows linked to the chat's UserBean,
 * and saveAvatar stores the chat avatar as a PNG. Withdrawn messages are flagged in the database,
 * matched to deleted media, and announced with a recovery notification. Each post that yields new
 * or withdrawn messages queues a ChatUpdateEvent and restarts a one-second DelayedTask on the
 * service's Handler.
 */
package com.dordabex.whatsapp.dualspace.whatscan.listener.notify

import android.app.Notification
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.chatDetailActivity.ChatDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.NotificationHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatUpdateEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DelayedTask
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MessageCache
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MessageCache.CachedMessage

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.Executors

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import org.litepal.LitePal

/**
 * user接受到的消息提醒类
 */
class NotifyListener() : NotificationListenerService() {

    /**
     * The worker lives in the companion object, so every instance of the service shares the same
     * single thread. The message caches and database writes are therefore never touched by two
     * coroutines at once.
     */
    companion object {
        const val NO_FLAG = 0

        // Posts and removals change the same caches: they run one at a time, in the order they came.
        private val worker = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }


    val TAG = "NotifyListener"

    //ranker_group分组的通知，全部忽略
    val ignoredGroupKey = "0|com.whatsapp|g:ranker_group3"

    //以此开头的分组通知，全部忽略
    val ignoredKeyPrefix = "0|com.whatsapp|3|null|"

    //原先的消息缓存，key : appType
    val messageCacheByAppType = HashMap<Int, MessageCache>()

    /**
     * Records whether the most recently removed notification came from one of the three watched
     * packages, and its app type (0 to 2). When it did not, the type is -1. Only
     * onNotificationRemoved writes it.
     */
    data class Target(
        var isTarget: Boolean,
        var targetAppType: Int
    )

    // 现在的消息状态缓存
    val targetState = Target(false, -1)


    /**
     * 待处理的更新记录
     */
    var pendingRecords: MutableList<ChatUpdateEvent> = Collections.synchronizedList(mutableListOf<ChatUpdateEvent>())
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service.
     * processNotification posts to it from the worker thread, so the delayed update task runs on
     * that looper and not on the worker.
     */
    val handler = Handler()


    override fun onListenerConnected() {
        super.onListenerConnected()

    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
    }

    /**
     * 通知发布时调用
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // A null notification is ignored.
        sbn?.also {
            // The app type is 0, 1 or 2, the same key used for the message cache map and for the
            // appType column in the database queries. Any other package yields -1 and is dropped
            // before any work is queued.
            val appType = when (it.packageName) {
                "com.whatsapp" -> 0
                "com.whatsapp.w4b" -> 1
                "com.gbwhatsapp" -> 2
                else -> -1
            }
            if (appType != -1) {
                // Parsing and database work run on the worker thread, one coroutine per posted
                // notification, so posts are processed one after another.
                GlobalScope.launch(worker) {
                    // The coroutine captures the StatusBarNotification object itself. Processing
                    // happens later on the worker thread, after this callback has returned.
                    processNotification(it, appType)
                }
            }
        }

    }

    /**
     * 通知移除时，清空对应tag的消息缓存
     */
    override fun onNotificationRemoved(
        sbn: StatusBarNotification?,
        rankingMap: NotificationListenerService.RankingMap?,
        reason: Int
    ) {
        super.onNotificationRemoved(sbn, rankingMap, reason)
        // The message cache is keyed by tag, so a removal without a tag has nothing to clear and
        // is skipped entirely.
        if (sbn != null && sbn.tag != null) {
            val packageName = sbn.packageName
            val packages = AppConfig.PACKAGE_NAMES
            // PACKAGE_NAMES is indexed by app type: the entry at index i maps to type i. A removal
            // from any other package resets targetState to (false, -1).
            if (packageName == packages[0] || packageName == packages[1] || packageName == packages[2]) {
                targetState.isTarget = true
                targetState.targetAppType = when (sbn.packageName) {
                    packages[0] -> 0
                    packages[1] -> 1
                    else -> 2
                }
            } else {
                targetState.isTarget = false
                targetState.targetAppType = -1
            }
            if (targetState.isTarget && sbn.tag != null) {
                val targetAppType = targetState.targetAppType
                // The app type is copied into a local before launching because targetState is a
                // single shared field that a later removal could overwrite before this coroutine
                // runs. After the clear, the next post for this tag finds an empty cache and
                // reloads it from the database.
                GlobalScope.launch(worker) { getMessageCache(targetAppType).getLastMessages(sbn.tag).clear() }
            }
        }
    }


    // region ------------------------各种处理--------------------------------


    suspend fun processNotification(sbn: StatusBarNotification, appType: Int) {
        //是其他的分组通知,全部忽略
        if (sbn.groupKey == this@NotifyListener.ignoredGroupKey)
            return
        // This is a substring test, so a group key that has the prefix anywhere in it is skipped,
        // not only one that starts with it.
        if (sbn.groupKey.contains(ignoredKeyPrefix)) return


        // A missing tag becomes "" and is then treated as empty. Every app type that reaches this
        // method is 0, 1 or 2, so a post without a tag returns here and the id fallback is not
        // reached.
        var tag = sbn.tag ?: ""
        if (TextUtils.isEmpty(sbn.tag)) {
            if (appType == 0 || appType == 1 || appType == 2){
                return
            }
            tag = sbn.id.toString()
            if (TextUtils.isEmpty(tag)) return
        }
        // The tag is the cache key and part of every user and message lookup, so one conversation
        // is identified by package type plus tag.
        val notification = sbn.notification ?: return

        /**
         *解析通知中的全部消息，消息可能为空
         */
        val currentMessages = ArrayList<CachedMessage>()
        // Only notifications that carry a MessagingStyle yield messages. A null text or sender
        // becomes "", and a notification with no style or no messages ends processing at the size
        // check below.
        val messagingStyle =
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)
        messagingStyle?.messages?.forEach {
            val time = it.timestamp
            val text = it.text?.toString() ?: ""
            val sender = it.sender?.toString() ?: ""
            val cachedMessage = CachedMessage(time, text, sender)
            currentMessages.add(cachedMessage)
        }
        val incomingMessageSize = currentMessages.size


        if (currentMessages.size == 0) return

        // 通知中最早的消息时间
        var minTimestamp = 0L
        currentMessages.forEach {
            // A zero value stands for "not yet set". For example, timestamps 300, 100 and 200 give
            // 100. That minimum becomes the lower bound of the database reload query.
            if (minTimestamp == 0L || it.timestamp < minTimestamp) minTimestamp = it.timestamp
        }


        //这里的作用是对获取到的消息进行过滤，获取新消息
        val messageCache = this@NotifyListener.getMessageCache(appType)
        // This is the list cached for this tag by the previous post. The reload below clears and
        // refills it in place. The cache entry itself is replaced by currentMessages once the
        // comparison is done.
        val lastMessages = messageCache.getLastMessages(tag)


        // 公共解析字段
        val extras: Bundle = notification.extras
        var title = extras.getCharSequence("android.title")?.toString() ?: ""
        // Only the text after the first full-width colon is kept. For example, "X：Bob" becomes
        // "Bob". An ASCII colon is left alone.
        if (title.contains('：')) title = title.substring(title.indexOf('：') + 1)

        val isGroupConversation = extras.getBoolean("android.isGroupConversation")
        var conversationTitle = ""
        if (isGroupConversation) {
            conversationTitle = extras.getCharSequence("android.conversationTitle")?.toString() ?: ""
            // A parenthesised suffix is cut off. For example, "Family (5 messages)" becomes
            // "Family", and "Team(2)" becomes "Team". The escaped marker character is then removed
            // wherever it appears.
            if (conversationTitle.contains(" (")) {
                conversationTitle = conversationTitle.substring(0, conversationTitle.indexOf(" ("))
            } else if (conversationTitle.contains("(")) {
                conversationTitle = conversationTitle.substring(0, conversationTitle.indexOf("("))
            }
            if (conversationTitle.contains("\u200E")) {
                conversationTitle = conversationTitle.replace("\u200E", "")
            }
        }
        // 公共解析字段结束


        val nowMessage = ArrayList<CachedMessage>()
        val withdrawMessages = ArrayList<CachedMessage>()
        // The first message's timestamp chooses the path. When it is positive, the cache may be
        // reloaded from the database before comparing. When it is zero, the database is asked
        // whether each message is already stored, and at most one message is kept as new.
        var iterator: MutableIterator<CachedMessage>?


        if (currentMessages.size > 0 && currentMessages.get(0).timestamp > 0) {

            // The cache is reloaded when it is empty, or when it holds at least 7 messages while
            // the notification holds exactly 7. The query takes this conversation's rows strictly
            // newer than the earliest notification message, newest first, limited to the incoming
            // count plus one. For example, 3 incoming messages at 100, 200 and 300 fetch up to 4
            // rows with timeStamp above 100.
            if (lastMessages.size == 0 && currentMessages.size > 0
                || lastMessages.size >= 7 && currentMessages.size == 7) {
                //缓存为空，或缓存的消息量可能不正确时，从数据库取出消息作为缓存
                val bufferMessages = LitePal
                    .where(
                        if (isGroupConversation) "groupName = ? and appType = ? and tag = ? and timeStamp > ?" else "userName = ? and appType = ? and tag = ? and timeStamp > ?",
                        if (isGroupConversation) conversationTitle else title,
                        appType.toString(),
                        tag,
                        minTimestamp.toString()
                    )
                    .order("timeStamp desc")
                    .limit( incomingMessageSize + 1)
                    .find(MsgBean::class.java)
                // The count starts at the number of incoming messages and drops by one for each
                // incoming message that matches a fetched row on timestamp, content and sender.
                // Each row can be matched only once.
                var currentMessageSize = incomingMessageSize

                if (bufferMessages.size > 0) {
                    //数据库的消息，减去与当前通知相同的消息
                    val unmatchedRows = ArrayList<MsgBean>()
                    // Matching removes rows from this copy, so bufferMessages stays whole for the
                    // cache refill.
                    unmatchedRows.addAll(bufferMessages)

                    currentMessages.forEach { currentMessage ->
                        val copyIterator = unmatchedRows.iterator()
                        while (copyIterator.hasNext()) {
                            val message = copyIterator.next()
                            if (message.timeStamp == currentMessage.timestamp && message.content == currentMessage.content
                                && message.userName == currentMessage.userName) {
                                copyIterator.remove()
                                currentMessageSize -= 1
                                break
                            }
                        }
                    }
                }


                // Every incoming message is still counted when no rows were fetched, so this
                // branch runs and the cache becomes exactly the fetched rows, possibly none.
                if (bufferMessages.size != 0 || currentMessageSize != 0) {
                    lastMessages.clear()
                    bufferMessages.forEach {
                        lastMessages.add(
                            CachedMessage(it.timeStamp, it.content, it.userName)
                        )
                    }
                }

            }

            //region 去重，剩下的缓存消息即为撤回的消息
            nowMessage.addAll(currentMessages)
            // Each notification message cancels at most one cached message with the same timestamp
            // and content; the sender is not compared. For example, cache [A, B, C] and
            // notification [B, C, D] leave nowMessage [D] and withdrawMessages [A].
            withdrawMessages.addAll(lastMessages)
            iterator = nowMessage.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                var msgIterator = withdrawMessages.iterator()
                while (msgIterator.hasNext()) {
                    //这里是对通知消息进行去重
                    val lastMessage = msgIterator.next()
                    if (lastMessage.timestamp == message.timestamp && lastMessage.content == message.content) {
                        msgIterator.remove()
                        iterator.remove() // 移除
                        break
                    }
                }

            }

//endregion
        } else {
            // With an empty cache, each untimestamped message counts as new only when no matching
            // row is already stored, so a repost right after a cache clear does not store
            // duplicates.
            if (lastMessages.size == 0) {
                currentMessages.forEach {
                    var stored :MsgBean? = null
                    // Without a timestamp, the latest row by id with the same sender, content and
                    // type is looked up, and only when the notification has exactly one message.
                    // With several messages, stored stays null, so all of them count as new.
                    if (it.timestamp == 0L) {
                        //没有时间戳时，只在仅有一条消息时查询
                        if (currentMessages.size == 1) {
                            stored = LitePal.where(
                                "userName = ? and content = ? and appType = ?",
                                it.userName,
                                it.content,
                                appType.toString()
                            ).order("id desc").findFirst(MsgBean::class.java)
                        }
                    } else {
                        stored = LitePal.where(
                            "userName = ? and timestamp = ? and content = ? and appType = ?",
                            it.userName,
                            it.timestamp.toString(),
                            it.content,
                            appType.toString()
                        ).findFirst(MsgBean::class.java)
                    }
                    if (stored == null) {
                        nowMessage.add(it)
                    }
                }
            } else {
                // With a non-empty cache, every message is a candidate, and the cancellation below
                // removes the ones already cached.
                nowMessage.addAll(currentMessages)
            }

            //region 去重，剩下的缓存消息即为撤回的消息
            withdrawMessages.addAll(lastMessages)
            iterator = nowMessage.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                var msgIterator = withdrawMessages.iterator()
                while (msgIterator.hasNext()) {
                    //这里是对通知消息进行去重
                    val lastMessage = msgIterator.next()
                    if (lastMessage.timestamp == message.timestamp && lastMessage.content == message.content) {
                        msgIterator.remove()
                        iterator.remove() // 移除
                        break
                    }
                }

            }

            //endregion
            // When the incoming and cached counts are equal, only the notification's last message
            // (compared by equals) is kept as new.
            if (nowMessage.size > 0
                && currentMessages.size > 0
                && currentMessages.size == lastMessages.size
            ) {
                //只保留当前通知中最后一条消息作为新消息
                val iterator = nowMessage.iterator()
                while (iterator.hasNext()) {
                    val nowMessageItem = iterator.next()
                    // A candidate survives only if its last occurrence in the notification is the
                    // final position. For example, with 2 incoming and 2 cached messages and
                    // candidates [X, Y], only Y stays. If X equals Y, both stay.
                    if (currentMessages.lastIndexOf(nowMessageItem) != currentMessages.size - 1) {
                        iterator.remove()
                    }
                }
            }
            // On this path, any new message means nothing is reported as withdrawn for this post.
            if (nowMessage.size > 0 && withdrawMessages.size > 0) {
                withdrawMessages.clear()
            }

        }

        // The cache now holds the full list from this notification, not only the new messages. The
        // next post is compared against it.
        messageCache.lastMessagesByTag[tag] = currentMessages // 更新缓存


        // Returning here also skips the update event and the avatar save.
        if (nowMessage.size == 0 && withdrawMessages.size == 0) return

        // A group chat is found by group name, and a one-to-one chat by the title taken from the
        // notification. Both are scoped by app type and tag. When no row exists, a UserBean is
        // built from the same name and saved with saveOrUpdate under the matching condition.
        val userBean = if (isGroupConversation) {
            LitePal.where(
                "groupName = ? and appType = ? and tag = ?",
                conversationTitle,
                appType.toString(),
                tag
            ).findFirst(UserBean::class.java)
        } else {
            LitePal.where(
                "userName = ? and appType = ? and tag = ?",
                title,
                appType.toString(),
                tag
            ).findFirst(UserBean::class.java)
        } ?: (if (isGroupConversation) conversationTitle else title).let {
            UserBean(it).apply {
                this.appType = appType
                this.tag = tag
                this.isGroup = isGroupConversation
                this.groupName = conversationTitle
                if (this.isGroup) {
                    this.saveOrUpdate(
                        "groupName = ? and appType = ? and tag = ?",
                        conversationTitle,
                        appType.toString(),
                        tag
                    )
                } else {
                    this.saveOrUpdate(
                        "userName = ? and appType = ? and tag = ?",
                        title,
                        appType.toString(), tag
                    )
                }
            }
        }


        // This runs before the messages are saved because saveAvatar sets userBean.avatarPath,
        // which one-to-one rows copy below.
        this@NotifyListener.saveAvatar(
            userBean,
            notification,
            appType,
            sbn.postTime
        )
        //region 这里是对新消息的处理。
        if (nowMessage.size > 0) {

            // This is the notification's summary text, not any single message. It only drives the
            // user row's last-message update.
            val content = extras.getCharSequence("android.text")?.toString() ?: ""

            nowMessage.forEach { newMessage ->

                val userAppType = userBean.appType
                val userTag = userBean.tag

                // A message without a timestamp skips the duplicate check and is always saved,
                // stamped with the current time.
                val existing = if (newMessage.timestamp == 0L) {
                    null
                } else {
                    LitePal.where(
                        "appType = ? and userName = ? and timeStamp = ? and content = ?",
                        userAppType.toString(),
                        newMessage.userName,
                        newMessage.timestamp.toString(),
                        newMessage.content
                    ).findFirst(MsgBean::class.java)
                }
                if (existing == null) {
                    val time =
                        if (newMessage.timestamp == 0L) System.currentTimeMillis() else newMessage.timestamp

                    with(newMessage) {
                        // 根据内容开头的表情判断消息类型
                        val msg = MsgBean(
                            time,
                            when {
                                // Each of the seven leading prefixes maps to a type code: 1, 2,
                                // 64, 32, 16, 4 or 8. Any other content is type 0. The same table
                                // classifies the summary text below, and the type codes choose the
                                // labels in the withdrawal notification.
                                this.content.startsWith("\uD83D\uDCF7") -> 1

                                this.content.startsWith("\uD83C\uDFA5") -> 2

                                this.content.startsWith("\uD83D\uDC7E") -> 64

                                this.content.startsWith("\uD83D\uDC9F") -> 32

                                this.content.startsWith("\uD83D\uDCC4") -> 16

                                this.content.startsWith("\uD83C\uDFB5") -> 4

                                this.content.startsWith("\uD83C\uDFA4") -> 8

                                else -> 0
                            },
                            this.userName,
                            this.content
                        )
                        // The tag is copied from the user row so saveAvatar's updateAll can find
                        // these rows by appType, userName and tag.
                        msg.tag = userTag


                        if (userBean.isGroup) {
                            msg.isGroup = true
                            msg.groupName = userBean.groupName

                            //通知联系人头像
                            val nowSender = newMessage.userName

                            // For groups, the avatar comes from a non-group user row (isGroup "0")
                            // with the sender's name. If there is none, it falls back to an empty
                            // path.
                            val sender = LitePal.where(
                                "appType = ? and isGroup = ? and userName = ?",
                                userAppType.toString(),
                                "0",
                                nowSender
                            ).findFirst(UserBean::class.java)
                            msg.avatarPath = sender?.avatarPath ?: ""

                        } else {
                            // A one-to-one row takes the path saveAvatar just set, even if no file
                            // was written there.
                            msg.avatarPath = userBean.avatarPath
                        }
                        msg.avatarUpdateTime =
                            if (newMessage.timestamp == 0L) System.currentTimeMillis() else newMessage.timestamp
                        msg.appType = userAppType
                        // uId links the row to its chat, and saveAvatar's second updateAll selects
                        // on it.
                        msg.uId = userBean.id
                        msg.save()
                    }

                }
            }

            //通知栏的内容用于添加到用户条目
            val contentType = when {
                // Only the first prefix that matches counts. For example, a summary starting with
                // the first prefix gives 1.
                content.startsWith("\uD83D\uDCF7") -> 1

                content.startsWith("\uD83C\uDFA5") -> 2

                content.startsWith("\uD83D\uDC7E") -> 64

                content.startsWith("\uD83D\uDC9F") -> 32

                content.startsWith("\uD83D\uDCC4") -> 16

                content.startsWith("\uD83C\uDFB5") -> 4

                content.startsWith("\uD83C\uDFA4") -> 8

                else -> 0
            }

            //只有文本消息才更新用户条目的最后一条消息
            if (contentType == 0) {
                // Media summaries leave lastMsg unchanged. Text summaries overwrite it by user id.
                val values = ContentValues()
                values.put("lastMsg", content)
                LitePal.update(UserBean::class.java, values, userBean.id)
            }
        }
        //endregion


//region 这里是对撤回消息的处理。
        if (withdrawMessages.size > 0) {
            // This holds the media path for one recovered row at a time and is reset after use, so
            // a later text row cannot inherit it.
            var msgMediaPath: String? = null

            val recoverMsgList = mutableListOf<MsgBean>()//本地数据
            withdrawMessages.forEach {
                // An untimestamped message matches the latest row (by id) with the same sender and
                // content. Otherwise the match is the exact timestamp and sender.
                val msg = if (it.timestamp == 0L)
                    LitePal.where(
                        "userName = ? and appType = ? and content = ?",
                        it.userName,
                        userBean.appType.toString(),
                        it.content
                    ).order("id desc").findFirst(MsgBean::class.java)
                else
                    LitePal.where(
                        "timeStamp = ? and userName = ? and appType = ?",
                        it.timestamp.toString(),
                        it.userName,
                        userBean.appType.toString()
                    ).findFirst(MsgBean::class.java)
                // A match logs an analytics event tagged "txt" for type 0 and "media" for any
                // other type.
                if (msg != null) {
                    recoverMsgList.add(msg)
                    if (msg.msgType == 0) {
                        Analytics.logEvent("detect_deleted_chat", "txt")
                    } else {
                        Analytics.logEvent("detect_deleted_chat", "media")
                    }
                } else {
                    // This fallback ignores sender and timestamp and takes the newest row with the
                    // same content in this app type. Such rows are flagged as withdrawn but get no
                    // recovery notification, because that notification needs msg.
                    val msgLast = LitePal.where(
                        "appType = ? and content = ?",
                        userBean.appType.toString(),
                        it.content
                    ).order("id desc").findFirst(MsgBean::class.java)
                    if (msgLast != null) {
                        recoverMsgList.add(msgLast)
                    }
                }

                if (msg != null) {
                    // Type codes outside the table give prefix id 0. That becomes an empty prefix,
                    // so the title starts with a space.
                    val prefixId = when (msg.msgType) {
                        0 -> R.string.message
                        1 -> R.string.image
                        2 -> R.string.video
                        4 -> R.string.audio
                        8 -> R.string.voice_msg
                        16 -> R.string.doc
                        32 -> R.string.sticker
                        64 -> R.string.gif
                        else -> 0
                    }
                    val prefix = if (prefixId == 0) "" else this.resources.getString(prefixId)
                    val recTitle = "$prefix ${resources.getString(R.string.recovered)}"
                    // Group chats show the recovered label, the sender and a "deleted" phrase.
                    // One-to-one chats show the sender and a different phrase set. Both choose the
                    // phrase by msgType and default to the plain-message string.
                    val recContent =
                        if (userBean.isGroup) AppWhatsWeb.getInstance().resources.getString(R.string.recovered) + ": ${msg.userName}" + " " + AppWhatsWeb.getInstance().resources.getString(
                            when (msg.msgType) {
                                1 -> R.string.deleted_image
                                2 -> R.string.deleted_video
                                4 -> R.string.deleted_audio
                                8 -> R.string.deleted_voice
                                16 -> R.string.deleted_document
                                32 -> R.string.deleted_sticker
                                64 -> R.string.deleted_gif
                                else -> R.string.deleted_message
                            }
                        )
                        else msg.userName + ": " + AppWhatsWeb.getInstance().resources.getString(
                            when (msg.msgType) {
                                1 -> R.string.image_deleted
                                2 -> R.string.video_deleted
                                4 -> R.string.audio_deleted
                                8 -> R.string.voice_deleted
                                16 -> R.string.doc_deleted
                                32 -> R.string.sticker_deleted
                                64 -> R.string.gif_deleted
                                else -> R.string.message_deleted
                            }
                        )
                    val avatarFile = File(userBean.avatarPath)
                    // avatarPath can name a file that saveAvatar never wrote, so the notification
                    // only gets an icon when the file exists and decodes.
                    val bitmap = if (!avatarFile.exists()) {
                        null
                    } else {
                        val option = BitmapFactory.Options()
                        option.inPreferredConfig = Bitmap.Config.ARGB_8888

                        BitmapFactory.decodeFile(avatarFile.absolutePath, option)
                    }

                    // The two branches pass identical arguments except for the target activity:
                    // ChatDetailActivity when AccountChecker.isVip() is true, and
                    // RecoverDeletedActivity otherwise. Both intents carry the user row.
                    if (AccountChecker.isVip()) {
                        val intent = Intent(this, ChatDetailActivity::class.java).apply {
                            putExtra("userBean", userBean)
                        }


                        // Every recovery notification passes id 404 and the same channel string.
                        NotificationHelper.showNotification(
                            this,
                            intent,
                            recTitle,
                            recContent,
                            404,
                            "com.dordabex.whatsapp.dualspace.whatscan.utils.notification.notification.withdrawn",
                            "",
                            bitmap
                        )


                    } else {
                        val intent = Intent(this, RecoverDeletedActivity::class.java).apply {
                            putExtra("userBean", userBean)
                        }

                        NotificationHelper.showNotification(
                            this,
                            intent,
                            recTitle,
                            recContent,
                            404,
                            "com.dordabex.whatsapp.dualspace.whatscan.utils.notification.notification.withdrawn",
                            "",
                            bitmap
                        )
                    }

                }
            }

            recoverMsgList.forEach {

                val values = ContentValues()
                values.put("isWithDraw", true)
                values.put("isRead", false)

                // Only media rows look for a file. The match must have the same file type and app
                // type, be marked deleted, and have been modified after the message time minus
                // 10000. Zero or several matches give null, so a path is attached only when
                // exactly one candidate exists.
                if (it.msgType != -1 && it.msgType != 0) {
                    msgMediaPath = LitePal.where(
                        "fileType = ? and deleted = ? and appType = ? and lastModifiedTime > ?",
                        it.msgType.toString(),
                        "1",
                        it.appType.toString(),
                        (it.timeStamp - 10000).toString()
                    )
                        .find(MediaBean::class.java)
                        .let { mediaBeans ->
                            if (mediaBeans.isEmpty() || mediaBeans.size > 1) {
                                null
                            } else {
                                mediaBeans[0].absolutePath
                            }
                        }
                }


                if (msgMediaPath != null) {
                    values.put("mediaPath", msgMediaPath)
                    msgMediaPath = null
                }
                // Every row in the list, fallback matches included, is flagged as withdrawn and
                // unread.
                LitePal.update(MsgBean::class.java, values, it.id)
            }

            val values = ContentValues()
            // This adds one per withdrawn cache entry, including entries with no stored row. For
            // example, 3 unread plus 2 withdrawn gives 5.
            val updatedCount =
                userBean.unReadCount + withdrawMessages.size
            values.put("unReadCount", updatedCount)
            values.put("modifyTime", System.currentTimeMillis())
            LitePal.update(UserBean::class.java, values, userBean.id)

        }
        val updateEvent = ChatUpdateEvent()

        // pendingRecords is a synchronized list because the worker adds to it while the handler's
        // task runs on another thread.
        pendingRecords.add(updateEvent)

        // Dropping every pending callback and re-posting debounces the task: a burst of posts less
        // than a second apart leads to a single DelayedTask run, one second after the last post.
        handler.removeCallbacksAndMessages(null) // 清除之前的延迟任务
        handler.postDelayed(DelayedTask(this@NotifyListener), 1000) // 延迟 1 秒发送更新
    }

    /**
     * Creates the cache for an app type on first use and reuses it afterwards. The HashMap is
     * unsynchronized, and every caller here runs on the worker thread.
     */
    fun getMessageCache(appType: Int) : MessageCache{
        return messageCacheByAppType[appType] ?: run {
            val messageCache = MessageCache(appType)
            messageCacheByAppType[appType]=messageCache
            messageCache
        }
    }

    /**
     * 根据userBean，存储或更新user头像，本地和数据库
     * @param appType 应用类型
     * @param dpUpdatetime 头像更新时间
     */
    fun saveAvatar(
        userBean: UserBean,
        notification: Notification,
        appType: Int,
        dpUpdatetime: Long,
    ) {
        val extras = notification.extras

        // From API level 23 (M), the large icon is drawn into a bitmap of its intrinsic size. The
        // bitmap is ARGB_8888 when the drawable is not opaque and RGB_565 when it is. Older
        // versions read the bitmap stored in the extras.
        var avatarBitmap = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                val icon = notification.getLargeIcon()
                icon?.loadDrawable(this)?.let { drawable ->
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                    ).also {
                        val canvas = Canvas(it)
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                    }
                }

            }

            else -> {
                extras.getParcelable<Bitmap>("android.largeIcon")
            }
        }


        // This second source is tried only for one-to-one chats. Groups without a large icon keep
        // a null bitmap and get no file.
        if (avatarBitmap == null && userBean.isGroup.not()) { // 单聊头像获取
            var contentView = notification.contentView
                ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    @Suppress("DEPRECATION") val recoveredBuilder =
                        Notification.Builder.recoverBuilder(this, notification)
                    recoveredBuilder.createContentView()
                } else null
            if (null != contentView) {
                // Inflating the RemoteViews gives a real view tree whose framework messaging
                // layout can be inspected.
                val contentLayout = contentView.apply(AppWhatsWeb.getInstance(), null)
                if (contentLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    val icon: Icon? = try {

                        // Reflection into framework internals reads the avatar icon of the first
                        // message group. Each reflective failure listed below is printed and turns
                        // into a null icon.
                        val messagingLayoutClassName =
                            "com.android.internal.widget.MessagingLayout"
                        val messagingLayoutClass =
                            Class.forName(messagingLayoutClassName)

                        val getMessagingGroupsMethod =
                            messagingLayoutClass.getDeclaredMethod("getMessagingGroups")
                        getMessagingGroupsMethod.isAccessible = true

                        val messagingGroups =
                            getMessagingGroupsMethod.invoke(contentLayout) as ArrayList<*>

                        if (messagingGroups.isNotEmpty()) {
                            // 获取第一个 MessagingGroup
                            val messagingGroup = messagingGroups[0]

                            val avatarField =
                                messagingGroup!!.javaClass.getDeclaredField("mAvatarIcon")
                            avatarField.isAccessible = true

                            avatarField.get(messagingGroup) as Icon
                        } else {
                            null
                        }

                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                        null

                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                        null

                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null

                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                        null

                    } catch (e: NoSuchFieldException) {
                        e.printStackTrace()
                        null
                    }


                    // The icon is drawn the same way as the large icon above.
                    if (icon != null) {
                        avatarBitmap = icon.loadDrawable(this)?.let { drawable ->
                            Bitmap.createBitmap(
                                drawable.intrinsicWidth,
                                drawable.intrinsicHeight,
                                if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                            ).also {
                                val canvas = Canvas(it)
                                drawable.setBounds(0, 0, canvas.width, canvas.height)
                                drawable.draw(canvas)
                            }
                        }
                    }
                }
            }
        }

        // The name part, app type and user id are joined with hyphens. For example, group "Team/A"
        // of type 0 with id 12 gives AVATAR_DIR + "Team_A-0-12.png".
        val fileName =
            AppConfig.AVATAR_DIR + avatarNamePart(if (userBean.isGroup) userBean.groupName else userBean.userName) + "-" +
                    userBean.appType + "-" + userBean.id + ".png"

        //更新本地头像
        var saved = false
        if (avatarBitmap != null) {
            val byteStream = ByteArrayOutputStream()
            try {
                avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream)

                var outputStream: OutputStream? = null
                saved = try {
                    // The folder is everything before the last separator in the path, and it is
                    // created when missing.
                    val folderPath = fileName.substring(
                        0,
                        fileName.lastIndexOf(File.separator)
                    )
                    // 创建文件夹（如果不存在）
                    val folder = File(folderPath)
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }

                    outputStream = FileOutputStream(fileName)
                    // saved takes compress's return value, so a failed write leaves it false. Any
                    // exception in this block also yields false.
                    avatarBitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream)

                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                } finally {
                    // Runs on both outcomes, closing the stream only when it was opened.
                    outputStream?.flush()
                    outputStream?.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saved = false
            } finally {
                try {
                    byteStream.close()
                } catch (e: Exception) {
                }
            }
        }

        val values = ContentValues()
        // The avatar fields of the user row change only when a file was written.
        if (saved) {
            values.put("avatarPath", fileName)
            values.put("avatarUpdateTime", dpUpdatetime)

            //当为用户时，头像更新完后，将已保存的消息头像替换
            if (userBean.isGroup.not()) {
                // One-to-one chats first update message rows that share app type, sender name and
                // tag, stamping them with the current time.
                val updateValues = ContentValues()
                updateValues.put("avatarPath", fileName)
                updateValues.put("avatarUpdateTime", System.currentTimeMillis())

                // 使用 LitePal.updateAll 批量更新多条数据
                LitePal.updateAll(
                    MsgBean::class.java,
                    updateValues,
                    "appType = ? and userName = ? and tag = ?",
                    appType.toString(),
                    userBean.userName,
                    userBean.tag
                )

            }

        }
        // modifyTime is set to the notification's post time even when no avatar was saved.
        values.put("modifyTime", dpUpdatetime)
        LitePal.update(UserBean::class.java, values, userBean.id)

        if (saved) {
            val msgValues = ContentValues()
            msgValues.put("avatarPath", fileName)
            msgValues.put("avatarUpdateTime", dpUpdatetime)
            // Every row linked by uId then gets the same path, with avatarUpdateTime set to the
            // post time. For rows matched by both updates, this stamp is the one that stays.
            LitePal.updateAll(MsgBean::class.java, msgValues, "uId = ?", userBean.id.toString())
        }

        // The path is set on the object whether or not the file was written. Callers check that
        // the file exists before reading it.
        userBean.avatarPath = fileName
    }

    /**
     * 头像文件名中的联系人/群组名称部分，不包含路径分隔符
     */
    private fun avatarNamePart(name: String?): String {
        // A null name becomes the text "null". Both the platform separator and '/' become '_', so
        // the name cannot add directory levels.
        return "$name".replace(File.separatorChar, '_').replace('/', '_')
    }
    // endregion

}
