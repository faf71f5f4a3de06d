/*
 * Robolectric tests of media backup work in a fixed order. setUp lays out media folders for three
 * WhatsApp variants and starts the media observer job, waiting for it to finish. write imitates a
 * finished file by delivering CLOSE_WRITE straight to the watcher of that folder. The app then
 * copies the file under its files directory and stores a MediaBean row, which media polls for.
 * Deleting the original marks the row deleted, and for a received file it also flags the matching
 * MsgBean as withdrawn and links it to the copy. The class counts ChatListUpdateEvent posts
 * through EventBus, and tearDown stops every watcher and its thread.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.FileObserver
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.bean.MsgBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppRuntime
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ChatListUpdateEvent
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FolderMonitor
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFolderPaths
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaObserverStartJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.nio.file.WatchService
import java.util.concurrent.atomic.AtomicInteger

/** New WhatsApp media are copied into the backup folders; a deleted one recovers its message. */
@RunWith(RobolectricTestRunner::class)
class MediaBackupTest {
    private val ext = Environment.getExternalStorageDirectory()
    private val wa = File(ext, "Android/media/com.whatsapp/WhatsApp/Media")
    /**
     * It is atomic because EventBus delivers on the posting thread, which may not be the test
     * thread.
     */
    private val updates = AtomicInteger()

    @Subscribe fun onListUpdate(e: ChatListUpdateEvent) { updates.incrementAndGet() }

    @Before fun setUp() {
        // WhatsApp's media folders as the three apps lay them out (Business scoped, GB in the legacy place).
        for ((root, app) in listOf(wa to "WhatsApp", File(ext, "Android/media/com.whatsapp.w4b/WhatsApp Business/Media")
                to "WhatsApp Business", File(ext, "GBWhatsApp/Media") to "GBWhatsApp")) {
            // Each variant gets folders named '<app> <kind>', for example 'WhatsApp Images/Sent'
            // under the WhatsApp root, and voice notes use a subfolder 202501.
            for (d in listOf("Images/Sent", "Video/Sent", "Audio/Sent", "Documents/Sent", "Stickers", "Animated Gifs/Sent",
                    "Voice Notes/202501")) File(root, "$app $d").mkdirs()
        }
        EventBus.getDefault().register(this)
        // join blocks until the job has run, so AppRuntime.mediaObserver is set before any test
        // writes a file.
        runBlocking { GlobalScope.launch(Dispatchers.IO, block = MediaObserverStartJob(null)).join() } // as its callers
    }

    @After fun tearDown() {
        EventBus.getDefault().unregister(this)
        // The observers are kept so that their watch services can be closed once their threads
        // have ended.
        val observers = AppRuntime.mediaObserver?.observers.orEmpty().onEach { it.stopWatching() }
        // Robolectric's watchers keep a thread and an inotify instance each: end and release them.
        Thread.getAllStackTraces().keys.filter { it.name == "ShadowFileObserver" }.forEach { it.interrupt(); it.join(1000) }
        observers.forEach { ReflectionHelpers.getField<WatchService>(Shadow.extract(it), "watchService").close() }
        AppRuntime.mediaObserver = null
    }

    /** The file is written and closed in its folder: the app's own watcher of that folder gets CLOSE_WRITE. */
    private fun write(dir: String, name: String, bytes: ByteArray = byteArrayOf(1, 2, 3)) = File(wa, dir).let { d ->
        File(d, name).apply { writeBytes(bytes) }.also { f ->
            AppRuntime.mediaObserver!!.observers.map { it as FolderMonitor.FolderObserver }
                .single { it.folderPath == d.path }.onEvent(FileObserver.CLOSE_WRITE, name)
        }
    }

    /**
     * Polls every 20 ms until get returns a value and returns it non-null; the assertion fails
     * after 15 s.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) { get()?.let { return it }; assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    /**
     * Finds the first MediaBean row by file name, waiting because the row is written
     * asynchronously.
     */
    private fun media(name: String) = waitFor { LitePal.where("fileName = ?", name).findFirst(MediaBean::class.java) }

    @Test
    fun newImageIsBackedUpAndItsDeletionRecoversTheMessage() {
        val file = write("WhatsApp Images", "IMG-20250101-WA0001.jpg")
        val bean = media(file.name)
        // A received image in the WhatsApp tree gives fileType 1, appType 0, not sent, with the
        // written path as its origin.
        assertEquals(listOf(1, 0, false, file.path), listOf(bean.fileType, bean.appType, bean.isSent, bean.originAbsPath))
        // The copy sits under the app's files directory and holds the same bytes.
        assertTrue(bean.absolutePath.startsWith(RuntimeEnvironment.getApplication().filesDir.path))
        assertArrayEquals(byteArrayOf(1, 2, 3), File(bean.absolutePath).readBytes())

        // A photo message from Ann is saved before the deletion and is the row expected to be
        // flagged.
        val msg = MsgBean(System.currentTimeMillis(), 1, "Ann", "\uD83D\uDCF7 Photo").apply { save() }
        assertTrue(file.delete()) // WhatsApp drops the media of a message its sender deleted
        val withdrawn = waitFor { LitePal.where("isWithDraw = 1").findFirst(MsgBean::class.java) }
        // The withdrawn row is that message, and its mediaPath points to the backup copy, which
        // outlives the original.
        assertEquals(msg.id to bean.absolutePath, withdrawn.id to withdrawn.mediaPath)
        assertTrue(media(file.name).deleted)
        assertTrue(File(bean.absolutePath).exists())
    }

    @Test
    fun sentVoiceAndSkippedFilesFollowTheFolderRules() {
        // An empty file and a .nomedia file are delivered but produce no rows: the count below is
        // 2, the voice note and the sent image.
        write("WhatsApp Images", "empty.jpg", ByteArray(0))
        write("WhatsApp Images", ".nomedia")
        // A 4-second voice note, as the media retriever reads its backed-up copy.
        ShadowMediaMetadataRetriever.addMetadata(File(MediaFolderPaths.backupRoot(0), "WhatsApp Voice Notes/202501/PTT-1.opus").absolutePath,
            MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        // The metadata above is keyed by backupRoot(0) plus the same relative path, so the
        // duration is found when the app reads its copy.
        val voice = media(write("WhatsApp Voice Notes/202501", "PTT-1.opus").name)
        // A voice note gets fileType 8 and a duration of 4000 ms from the metadata.
        assertEquals(8 to 4000L, voice.fileType to voice.duration)
        assertTrue(voice.absolutePath.endsWith("/WhatsApp Voice Notes/202501/PTT-1.opus"))
        val sent = write("WhatsApp Images/Sent", "IMG-S.jpg")
        val bean = media(sent.name)
        // Files in a Sent folder are marked sent and keep the Sent subpath in the backup.
        assertTrue(bean.isSent && bean.absolutePath.endsWith("/WhatsApp Images/Sent/IMG-S.jpg"))
        assertEquals(2, LitePal.where("id > ?", "0").find(MediaBean::class.java).size)

        MsgBean(System.currentTimeMillis(), 1, "Ann", "\uD83D\uDCF7 Photo").save()
        val before = updates.get()
        sent.delete() // the user's own sent copy: not a message deleted by its sender
        // The list update event is the only sign the deletion was handled, because no withdrawn
        // row appears to wait for.
        waitFor { if (updates.get() > before) true else null }
        assertTrue(media(sent.name).deleted)
        // A photo message is on record, yet deleting the sent copy leaves it not withdrawn.
        assertFalse(LitePal.where("id > ?", "0").findFirst(MsgBean::class.java).isWithDraw)
    }
}
