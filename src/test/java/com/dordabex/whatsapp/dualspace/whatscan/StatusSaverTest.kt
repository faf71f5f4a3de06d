/*
 * Plays the status-saver screens against external storage served through StorageDocs. status()
 * writes each file under the emulated external storage root and registers a stream for its
 * document URI, so the app can list and read statuses only through DocumentsContract and the
 * content resolver. The tests grant the Android/media tree three ways: through the picker, through
 * a stored WA_URI, or with only a persisted permission. They then check order, filtering, paywall,
 * saving and the saved-files page, and reset() runs before and after each test.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dordabex.whatsapp.dualspace.whatscan.adapter.StatusSaverListAdapter
import com.dordabex.whatsapp.dualspace.whatscan.bean.MediaBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.VideoDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.PathGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status.StatusSavedFilesActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver.StatusSaverActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.CoroutineUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFile
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MediaFileUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

/**
 * A path under the external storage root; the provider's listings and status() both use it, so
 * they see the same files.
 */
private fun ext(path: String) = File(Environment.getExternalStorageDirectory(), path)

/** On Android 11+ (sdk 35): statuses read through the picked Android/media tree. */
@RunWith(RobolectricTestRunner::class)
class StatusSaverTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val auth = "com.android.externalstorage.documents"
    // The Android/media tree on primary storage, encoded as a tree URI; status() builds document
    // URIs under it.
    private val tree = Uri.parse("content://$auth/tree/primary%3AAndroid%2Fmedia")

    /** The system's storage documents provider: folder listings. */
    class StorageDocs : ContentProvider() {
        // Every cursor handed out is kept so a test can assert the app closed them all; the list
        // is never cleared.
        companion object { val listings = mutableListOf<MatrixCursor>() }
        // Lists the children of the URI's document id, mapping "primary:" onto the external
        // storage root, and fills the projection's columns in the order asked.
        override fun query(uri: Uri, cols: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(cols).also { listings += it }.apply {
            val parent = DocumentsContract.getDocumentId(uri)
            // A folder that doesn't exist gives a null listing and so an empty cursor.
            ext(parent.removePrefix("primary:")).listFiles()?.forEach { f ->
                addRow(cols!!.map { when (it) {
                    // Child ids are the parent id plus "/name", so listing a child folder maps
                    // back to its real path.
                    Document.COLUMN_DOCUMENT_ID -> "$parent/${f.name}"; Document.COLUMN_DISPLAY_NAME -> f.name
                    Document.COLUMN_LAST_MODIFIED -> f.lastModified()
                    // Type goes by suffix only; anything not ending in .mp4 reports image/jpeg.
                    Document.COLUMN_MIME_TYPE -> if (f.name.endsWith(".mp4")) "video/mp4" else "image/jpeg"
                    else -> f.length() } }) }
        }
        override fun onCreate() = true; override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null; override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before fun setUp() {
        reset()
        Robolectric.setupContentProvider(StorageDocs::class.java, auth)
        // DocumentsContract accepts an authority as a documents provider only if a provider
        // answering PROVIDER_INTERFACE declares it, so tree and document URIs built on auth are
        // recognised.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE),
            ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = auth; packageName = "android"; name = "Docs" } })
    }

    // Runs before and after every test. BillingClient's purchases list is static, so clearing it
    // keeps one test's premium purchase from reaching the next.
    @After fun reset() {
        // Drops every MediaBean row, so saved() reports only this test's saves.
        LitePal.where().find(MediaBean::class.java).forEach { LitePal.delete(MediaBean::class.java, it.id) }
        (BillingClient::class.java.getDeclaredField("purchases").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }

    /** A status file, read through the resolver. */
    private fun status(name: String, time: Long = 1_000_000, folder: String = "com.whatsapp/WhatsApp") {
        val path = "Android/media/$folder/Media/.Statuses/$name"
        // The content is the file's own name; the modified time decides the order, newest first.
        val f = ext(path).apply { parentFile!!.mkdirs(); writeText(name); setLastModified(time) }
        // Every open of this document URI gets a new stream over the file.
        shadowOf(app.contentResolver).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(tree, "primary:$path")) { FileInputStream(f) }
    }

    // Polls up to 500 times with 10 ms sleeps, idling the main looper before each check so results
    // posted from background threads arrive; returns the first non-null value.
    private fun <T> waitFor(what: () -> T?): T {
        repeat(500) { shadowOf(Looper.getMainLooper()).idle(); what()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    // Waits until the tab's adapter holds exactly n items and the list shows n rows, then copies
    // them so later updates can't change the result.
    private fun StatusSaverActivity.list(tab: Int, n: Int): List<MediaFile> = waitFor {
        val rv = fragments[tab].mBinding.statusList
        (rv.adapter as StatusSaverListAdapter?)?.data?.takeIf { it.size == n && rv.childCount == n }?.toList()
    }

    private fun StatusSaverActivity.cell(i: Int) = waitFor { fragments[0].mBinding.statusList.findViewHolderForAdapterPosition(i)?.itemView }

    private fun saved() = LitePal.where("downloadSuc = ?", "1").find(MediaBean::class.java).map { it.fileName }

    @Test
    fun homeButtonTakesOnlyMediaFolderListsNewestFirstSavesAndListsSaved() {
        // By time the list must read b (3,000,000), c (2,000,000), a (1,000,000); .nomedia, though
        // newest, is left out.
        status("a.jpg"); status("b.mp4", 3_000_000); status("c.jpg", 2_000_000); status(".nomedia", 4_000_000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_status_saver).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(StatusSaverActivity::class.java.name, next.component!!.className)
        val act = Robolectric.buildActivity(StatusSaverActivity::class.java, next).setup().get()
        val allow = act.fragments[0].mBinding.storageAllowLayout
        assertEquals(View.VISIBLE, allow.actionLayout.visibility)

        allow.messageText.performClick()
        // The folder picker, started for a result; its intent is reused below to hand back picked
        // trees.
        val picker = shadowOf(act).nextStartedActivityForResult
        // Runs delayed main-thread work of up to 500 ms, after which the path guide has started.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(PathGuideActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        shadowOf(act).nextStartedActivity // drops the picker
        // A tree outside Android/media is refused, and no permission is kept.
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://$auth/tree/primary%3ADownload")))
        assertEquals(act.getString(R.string.wrong_folder), ShadowToast.getTextOfLatestToast()) // refused
        assertTrue(app.contentResolver.persistedUriPermissions.isEmpty())
        // The right tree is stored as WA_URI and its statuses are listed on the same screen.
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        assertEquals(tree.toString(), CoroutineUtils.getString(app, "WA_URI", ""))
        assertEquals(listOf("b.mp4", "c.jpg", "a.jpg"), act.list(0, 3).map { it.name })
        assertTrue(StorageDocs.listings.all { it.isClosed }) // each listing is read and closed

        act.cell(0).performClick() // not premium: the paywall, no viewer
        assertTrue(getLatestDialog() is PremiumDialog)
        assertNull(shadowOf(act).nextStartedActivity)
        act.binding.selectButton.performClick()
        act.cell(0).performClick() // ...and no selection either
        assertTrue((act.fragments[0].mBinding.statusList.adapter as StatusSaverListAdapter).selectedKeys.isEmpty())
        act.onBackPressed()

        // Saving one item through its download button needs no premium; index 2 is a.jpg.
        act.cell(2).findViewById<View>(R.id.iv_download_bg).performClick()
        waitFor { act.list(0, 3)[2].takeIf { it.isDownloaded } }
        assertEquals(listOf("a.jpg"), saved())

        act.binding.savedFiles.performClick()
        val open = shadowOf(act).nextStartedActivity
        assertEquals(StatusSavedFilesActivity::class.java.name, open.component!!.className)
        val all = Robolectric.buildActivity(StatusSavedFilesActivity::class.java, open).setup().get().allFragment!!
        assertEquals(listOf("a.jpg"), waitFor { all.mAdapter.data.takeIf { it.isNotEmpty() } }.map { it.fileName })
    }

    @Test
    fun premiumUserOpensAStatusAndSavesOnlyUnsavedSelection() {
        BillingClient.addPurchaseForTest(Purchase("{\"productId\":\"premium_monthly\"}", ""))
        // Mode 3 is FLAG_GRANT_READ_URI_PERMISSION plus FLAG_GRANT_WRITE_URI_PERMISSION.
        app.contentResolver.takePersistableUriPermission(tree, 3)
        // A stored WA_URI skips the grant prompt, so the list loads on opening.
        CoroutineUtils.getSpEditor(app).putString("WA_URI", tree.toString()).commit()
        status("a.jpg"); status("b.mp4", 2_000_000)
        // A same-named file already in the download folder marks a.jpg as downloaded.
        File(MediaFileUtils.getDownloadDirectory(), "a.jpg").apply { parentFile!!.mkdirs(); writeText("old") }
        val act = Robolectric.buildActivity(StatusSaverActivity::class.java).setup().get()
        assertEquals(listOf(false, true), act.list(0, 2).map { it.isDownloaded })

        // With premium a tap opens the viewer; index 0 is b.mp4, the newest.
        act.cell(0).performClick()
        val open = shadowOf(act).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, open.component!!.className)
        assertTrue((open.getSerializableExtra("MEDIA_FILE") as MediaFile).path.endsWith("b.mp4"))

        act.binding.selectButton.performClick()
        act.cell(0).performClick(); act.cell(1).performClick()
        assertTrue(act.binding.selectedCount.text.startsWith("2 "))
        // A 75,000 ms duration for the path b.mp4 will be copied to, checked on its saved row
        // below.
        ShadowMediaMetadataRetriever.addMetadata(File(MediaFileUtils.getDownloadDirectory(), "b.mp4").absolutePath,
            MediaMetadataRetriever.METADATA_KEY_DURATION, "75000")
        act.binding.saveButton.performClick()
        waitFor { act.list(0, 2)[0].takeIf { it.isDownloaded } }
        assertEquals(listOf("b.mp4"), saved()) // not a.jpg again
        assertEquals(75000L, LitePal.where("fileName = ?", "b.mp4").findFirst(MediaBean::class.java).duration)
    }

    @Test
    fun folderGrantedOnRecoverScreenServesTabsAndEmptyFolderShowsEmptyState() {
        app.contentResolver.takePersistableUriPermission(tree, 3) // the recover screen keeps the grant, no WA_URI
        // .nomedia and x.hwbk are the only WhatsApp statuses and neither is listed; biz.jpg sits
        // in the WhatsApp Business folder shown on tab 1.
        status(".nomedia"); status("x.hwbk"); status("biz.jpg", folder = "com.whatsapp.w4b/WhatsApp Business")
        val act = Robolectric.buildActivity(StatusSaverActivity::class.java).setup().get()
        val page = act.fragments[0].mBinding
        waitFor { page.statusList.takeIf { it.visibility == View.GONE } }
        assertEquals(View.VISIBLE, page.emptyLayout.scrollView.visibility)
        act.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(listOf("biz.jpg"), act.list(1, 1).map { it.name })
    }
}
