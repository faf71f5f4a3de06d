/*
 * Drives the WhatsApp Web fragment with no page loaded. Each test plays the page's side by calling
 * the WebView client, the evaluated-script callback or the bridges directly, then checks toasts,
 * dialogs, saved files and FileData rows. openWeb opens the fragment from MainActivity before
 * every test. Bridge calls run on their own thread, as WebView runs them, and are joined before
 * the next step. Download tests register Downloads under the media authority, which keeps each
 * MediaStore row's file in its cache folder so the copy can be read back.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.BlobDownloader
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.litepal.LitePalDB
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.Timer
import java.util.TimerTask

/** The WhatsApp Web page and its blob downloads; the page's scripts are played by calling the bridges. */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    private lateinit var main: MainActivity
    private lateinit var web: WhatsWebFragment
    private lateinit var webView: WebView

    @Before
    fun openWeb() {
        LitePal.use(LitePalDB.fromDefault("web_reset")) // closes a database left open by an earlier test
        LitePal.useDefault()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.btn_whats_web).performClick()
        // Runs the work the click posted, so the fragment's view exists before it is searched.
        ShadowLooper.idleMainLooper()
        web = main.webFragment
        webView = findWebView(web.requireView())!!
    }

    @Test
    fun whatsWebButtonShowsPageAndBackHidesIt() {
        assertTrue(main.findViewById<View>(R.id.fl_web).isShown && web.isVisible)
        assertEquals("https://web.whatsapp.com/%F0%9F%8C%90/en", wv.lastLoadedUrl)
        assertTrue(webView.settings.userAgentString.contains("Macintosh"))
        // The fragment itself is the "parser" bridge, which is why the tests call its methods
        // directly.
        assertSame(web, wv.getJavascriptInterface("parser"))
        assertTrue(wv.getJavascriptInterface("downloader") is BlobDownloader)
        webV(R.id.iv_back).performClick()
        waitFor { !main.findViewById<View>(R.id.fl_web).isShown }
    }

    @Test
    fun qrCheckThenPageReportsLoginThenLogoutClearsIt() {
        // Finishing the page makes the app evaluate a script that reports back through
        // parser.qrCodeShowed.
        wv.webViewClient.onPageFinished(webView, "https://web.whatsapp.com/")
        assertTrue(wv.lastEvaluatedJavascript.contains("parser.qrCodeShowed"))
        // evaluateJavascript results arrive JSON-encoded, so a string comes wrapped in quotes.
        wv.lastEvaluatedJavascriptCallback.onReceiveValue("\"IS_LOGIN_VIEW\"")
        assertTrue(web.mHasHided)
        onBridgeThread { web.checkLoginState("WhatsApp") }
        assertTrue(web.isLoginSuc() && AppUtils.getBoolean(main, "sp_login_success", false))
        // The timer started by this login, kept to check below that logout cancelled it.
        val coinCheck = ReflectionHelpers.getField<Timer>(web, "mCheckTimer")
        webV(R.id.iv_more).performClick()
        // More opens a popup window; its exit item opens the logout confirmation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.iv_exit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.logout).performClick()
        assertFalse(web.isLoginSuc() || AppUtils.getBoolean(main, "sp_login_success", true))
        // Logout also clears the WebView cache and reloads the start URL.
        assertTrue(wv.wasClearCacheCalled())
        assertEquals("https://web.whatsapp.com/%F0%9F%8C%90/en", wv.lastLoadedUrl)
        onBridgeThread { web.checkLoginState("WhatsApp") } // logged in again: one coin check, not two
        // java.util.Timer refuses schedule() with IllegalStateException once cancelled, so this
        // proves the earlier login's timer was stopped.
        assertThrows(IllegalStateException::class.java) { coinCheck.schedule(object : TimerTask() { override fun run() {} }, 0) }
    }

    @Test
    fun blobIsSavedWithRowAndCopyThenSameContentIsAlreadyDownloaded() {
        val downloads = Robolectric.setupContentProvider(Downloads::class.java, "media")
        val bytes = "first picture".toByteArray()
        download("photo.jpg", "holiday", bytes)
        assertEquals("Successfully downloaded", ShadowToast.getTextOfLatestToast())
        assertArrayEquals(bytes, File(AppConfig.SAVE_DIR, "holiday.jpg").readBytes())
        // The MediaStore copy, which Downloads keeps under Download/WhatsWeb in its cache folder.
        assertArrayEquals(bytes, File(downloads.context!!.cacheDir, "Download/WhatsWeb/holiday.jpg").readBytes())
        val row = LitePal.where("fileName = ?", "holiday.jpg").find(FileData::class.java).single()
        assertTrue(row.downloadSuc && row.fileType == 1 && File(row.filePath).exists())
        // The same bytes under a new name are still refused as already downloaded, and no second
        // row is written.
        download("photo2.jpg", "again", bytes)
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast())
        assertEquals(1, LitePal.where("fileType = ?", "1").find(FileData::class.java).size)

        // A payload the page handed over ahead serves one download; the next blob is fetched anew.
        val bridge = wv.getJavascriptInterface("downloader") as BlobDownloader
        // Hands the payload over before any download asks for it; the confirm below must use it
        // without a bridge round trip.
        bridge.saveBase64Data("data:image/jpeg;base64," + Base64.encodeToString("ahead".toByteArray(), Base64.NO_WRAP), 1)
        val toasts = ShadowToast.shownToastCount()
        startDownload("ahead.jpg", "image/jpeg"); confirm("ahead")
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertArrayEquals("ahead".toByteArray(), File(AppConfig.SAVE_DIR, "ahead.jpg").readBytes())
        // Overwrites lastEvaluatedJavascript, so the check in bridgeSends that the fetch script
        // ran proves a new script was evaluated for the next download.
        webView.evaluateJavascript("0", null)
        download("next.jpg", "next", "next picture".toByteArray()) // the page is asked for this blob
        assertArrayEquals("next picture".toByteArray(), File(AppConfig.SAVE_DIR, "next.jpg").readBytes())
    }

    @Test
    fun renameDialogRefusesSavedAndBlankNames() {
        val first = "first picture".toByteArray()
        download("photo.jpg", "holiday", first)
        // Another picture under a name already saved must not overwrite the saved file.
        startDownload("other.jpg", "image/jpeg")
        confirm("holiday")
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast())
        // Clears the toast log so the next assertion can only pass on a new toast.
        ShadowToast.reset()
        confirm("holiday.jpg") // with its suffix typed too
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast())
        confirm("")
        assertEquals("Please input a file name", ShadowToast.getTextOfLatestToast())
        assertArrayEquals(first, File(AppConfig.SAVE_DIR, "holiday.jpg").readBytes())
    }

    @Test
    fun untypedBlobAsksHeadersAndStatusDownloadSkipsDialog() {
        // With no file name and no MIME type, the app asks the page for the blob's headers first.
        startDownload("", "")
        assertTrue(wv.lastEvaluatedJavascript.contains("parser.processHeader"))
        onBridgeThread { web.processHeader("application/pdf", "attachment; filename=\"report.v2.pdf\"") }
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        // The name is split at its last dot: the stem keeps "report.v2", and the suffix field gets
        // ".pdf".
        assertEquals("report.v2" to ".pdf", dialog.findViewById<EditText>(R.id.et_name).text.toString() to
            dialog.findViewById<TextView>(R.id.tv_file_suffix).text.toString())
        dialog.dismiss()

        val statusButton = webV(R.id.iv_status_download)!!
        // A node with these classes appearing on the page reveals the status download button.
        onBridgeThread { web.observerNodeAdded("lhggkp7q qq0sjtgm ln8gz9je") }
        ShadowLooper.idleMainLooper()
        assertTrue(statusButton.isShown)
        statusButton.performClick()
        // The status image search goes through loadUrl, so it shows in lastLoadedUrl, not
        // lastEvaluatedJavascript.
        assertTrue(wv.lastLoadedUrl.contains("parser.findStatusImgSrc"))
        onBridgeThread { web.findStatusImgSrc("blob:https://web.whatsapp.com/status1") }
        ShadowLooper.idleMainLooper()
        // A status download skips the naming dialog: the latest dialog is still the one dismissed
        // above.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Sent with file type 8, the status download writes exactly one row of that type.
        bridgeSends("status".toByteArray(), 8)
        assertEquals(1, LitePal.where("fileType = ?", "8").find(FileData::class.java).size)
        // A node with these classes being removed hides the button again.
        onBridgeThread { web.observerNodeRemoved("_1Fm4m app-wrapper-web font-fix os-mac") }
        ShadowLooper.idleMainLooper()
        assertFalse(statusButton.isShown)
    }

    private fun download(serverName: String, typedName: String, bytes: ByteArray) {
        // The usual path: the server's name and type, then the name typed in the dialog, then the
        // page's bytes as file type 1.
        startDownload(serverName, "image/jpeg")
        confirm(typedName)
        bridgeSends(bytes, 1)
    }

    private fun startDownload(serverName: String, mime: String) {
        // Each server name gets its own blob URL through its hash. The other arguments are an
        // empty user agent, the Content-Disposition, the MIME type and a content length of 9.
        wv.downloadListener.onDownloadStart("blob:https://web.whatsapp.com/${serverName.hashCode()}", "",
            "attachment; filename=\"$serverName\"", mime, 9)
        ShadowLooper.idleMainLooper()
    }

    private fun confirm(name: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText(name)
        dialog.findViewById<View>(R.id.confirm).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The page answers the fetch script with the blob as a data URL; then a toast comes. */
    private fun bridgeSends(bytes: ByteArray, fileType: Int) {
        // Fails unless the app evaluated the fetch script for this blob.
        assertTrue(wv.lastEvaluatedJavascript.contains("downloader.processBase64Data"))
        val toasts = ShadowToast.shownToastCount()
        val bridge = wv.getJavascriptInterface("downloader") as BlobDownloader
        onBridgeThread { bridge.processBase64Data("data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP), fileType) }
        waitFor { ShadowToast.shownToastCount() > toasts }
    }

    private val wv get() = shadowOf(webView)
    private fun webV(id: Int) = web.requireView().findViewById<View>(id)

    /**
     * Runs the call on a new thread and waits for it. The step is done before the test goes on,
     * yet it runs off the main thread, as WebView's bridge calls do.
     */
    private fun onBridgeThread(call: () -> Unit) = Thread(call).apply { start(); join() }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 100 tries 20 ms apart, idling the main looper before each check.
        repeat(100) { ShadowLooper.idleMainLooper(); if (condition()) return; Thread.sleep(20) }
        throw AssertionError("condition not reached")
    }

    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    /** MediaStore Downloads: a row's file is cacheDir/<RELATIVE_PATH>/<DISPLAY_NAME>. */
    class Downloads : ContentProvider() {
        /**
         * Relative paths of inserted rows; a row's URI ends in its 1-based index here.
         */
        private val paths = ArrayList<String>()
        /**
         * Stores RELATIVE_PATH/DISPLAY_NAME; the first insert returns .../1, the second .../2.
         */
        override fun insert(uri: Uri, v: ContentValues?): Uri {
            paths.add(v!!.getAsString(MediaColumns.RELATIVE_PATH) + "/" + v.getAsString(MediaColumns.DISPLAY_NAME))
            return Uri.withAppendedPath(uri, paths.size.toString())
        }
        /**
         * Maps the URI's index back to its path under cacheDir, creates the folders first, and
         * opens the file in the mode asked for, e.g. "w".
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            File(context!!.cacheDir, paths[uri.lastPathSegment!!.toInt() - 1]).apply { parentFile!!.mkdirs() }, ParcelFileDescriptor.parseMode(mode))
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
