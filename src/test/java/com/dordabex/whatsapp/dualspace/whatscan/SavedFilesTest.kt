/*
 * Tests the saved-files screen reached from the web fragment's download icon. saved writes a
 * one-character file under AppConfig.SAVE_DIR and saves a FileData row for module type 1. open
 * clicks the icon on MainActivity and builds SavedFilesActivity from the intent it starts. tab
 * selects a tab and waits until its fragment is resumed with the expected number of adapter items
 * and laid-out rows; row then returns one row's item view for clicks. reset runs before each test,
 * so LitePal and FileProvider carry no state from an earlier test's app folder.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dordabex.whatsapp.dualspace.whatscan.data.db.FileData
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileImageDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail.SaveFileVideoDetailActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.savedfiles.SavedFilesFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.FileDeletedEvent
import androidx.core.content.FileProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The saved web downloads: tabs, viewers, multi-select forward and delete. */
@RunWith(RobolectricTestRunner::class)
class SavedFilesTest {

    @Before
    fun reset() {
        // LitePal's stand-in and FileProvider keep a database / the roots of an earlier test's app folder.
        LitePal.use(LitePalDB.fromDefault("reset")); LitePal.useDefault()
        // Swaps FileProvider's private static path cache for an empty map, so content URIs are
        // built from this test's roots.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    private fun saved(name: String, type: Int, mime: String) = FileData().apply {
        // The file must exist on disk; a row whose file is missing is dropped, as
        // missingFileRowIsDroppedAndBackLeavesSelectModeFirst shows.
        filePath = File(AppConfig.SAVE_DIR, name).apply { writeText("x") }.path
        // The rows use moduleType 1; rows of another module type are not listed.
        fileName = name; originFileName = name; fileType = type; mimeType = mime; moduleType = 1; save()
    }

    private fun waitUntil(done: () -> Boolean) {
        // Up to 300 rounds of 10 ms, idling the main looper each time, then the test fails.
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        fail("timed out")
    }

    private fun open(): SavedFilesActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.webFragment.mBinding.ivDownload.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SavedFilesActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SavedFilesActivity::class.java, intent).setup().get()
    }

    private fun tab(act: SavedFilesActivity, i: Int, rows: Int): SavedFilesFragment {
        act.binding.tabLayout.getTabAt(i)!!.select()
        val f = act.currentFragment()
        // Checks childCount as well as the data size, so the findViewHolderForAdapterPosition call
        // in row returns a holder.
        waitUntil { f.isResumed && f.mAdapter.data.size == rows && f.mBinding.recyclerView.childCount == rows }
        return f
    }

    private fun row(f: SavedFilesFragment, i: Int): View {
        // Idles first so pending layout or adapter updates land before the view holder lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return f.mBinding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun webDownloadIconListsOpensAndForwardsSavedFiles() {
        val image = saved("a.jpg", 1, "image/jpeg"); val video = saved("b.mp4", 2, "video/mp4"); saved("c.pdf", 4, "application/pdf")
        // Rows of types 8 and 16 with moduleType 2 must not show: every tab below still expects
        // exactly one row.
        for ((name, type) in listOf("s.jpg" to 8, "d.mp4" to 16)) saved(name, type, "").apply { moduleType = 2; save() } // another module's
        val act = open()
        assertEquals(listOf("Images", "Videos", "Docs"), (0..2).map {
            // Tab titles are read from each custom view's unselected text.
            act.binding.tabLayout.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab_text_un_select).text.toString() })

        row(tab(act, 0, 1), 0).performClick()
        var next = shadowOf(act).nextStartedActivity
        assertEquals(SaveFileImageDetailActivity::class.java.name, next.component!!.className)
        // The detail screens receive the FileData as a serializable extra under "file_data".
        assertEquals(image.filePath, (next.getSerializableExtra("file_data") as FileData).filePath)
        row(tab(act, 1, 1), 0).performClick()
        next = shadowOf(act).nextStartedActivity
        assertEquals(SaveFileVideoDetailActivity::class.java.name, next.component!!.className)
        assertEquals(video.filePath, (next.getSerializableExtra("file_data") as FileData).filePath)
        val docs = tab(act, 2, 1)
        row(docs, 0).performClick()
        next = shadowOf(act).nextStartedActivity
        // Docs open in an outside viewer with their MIME type and a content URI rather than a file
        // path.
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("application/pdf", next.type)
        assertEquals("content", next.data!!.scheme)

        // Multi-select, pick the doc, forward it to WhatsApp.
        act.binding.multiSelectButton.performClick()
        assertEquals(View.VISIBLE, act.binding.selectModeGroup.visibility)
        row(docs, 0).performClick()
        // The title starts with the number of selected items.
        assertTrue(act.binding.savedFilesTitle.text.startsWith("1 "))
        act.binding.waButton.performClick()
        next = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, next.action)
        assertEquals("com.whatsapp", next.`package`)
        assertEquals("*/*", next.type) // docs go as files, not as media
        assertEquals(1, next.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        // Forwarding leaves multi-select mode.
        assertEquals(View.GONE, act.binding.selectModeGroup.visibility)
        // ...and share it through the chooser.
        act.binding.multiSelectButton.performClick()
        row(docs, 0).performClick()
        act.binding.shareButton.performClick()
        // The share button starts a chooser; the send intent travels in its EXTRA_INTENT.
        next = shadowOf(act).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, next.action)
        assertEquals(1, next.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun deleteAsksFirstThenRemovesRowsAndShowsEmptyTab() {
        saved("a.jpg", 1, "image/jpeg"); saved("b.jpg", 1, "image/jpeg"); saved("c.pdf", 4, "application/pdf")
        val act = open()
        val images = tab(act, 0, 2)
        act.binding.multiSelectButton.performClick()
        act.binding.selectAllButton.performClick()
        assertTrue(act.binding.savedFilesTitle.text.startsWith("2 "))
        act.binding.deleteButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        // Cancelling keeps both image rows.
        assertEquals(2, LitePal.where("fileType = ?", "1").find(FileData::class.java).size)
        act.binding.deleteButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete).performClick()
        waitUntil { images.mBinding.empty.visibility == View.VISIBLE }
        assertTrue(LitePal.where("fileType = ?", "1").find(FileData::class.java).isEmpty())
        // With no files left, the multi-select button is hidden as well.
        assertEquals(View.GONE, act.binding.multiSelectButton.visibility)
        assertEquals(View.GONE, act.binding.selectModeGroup.visibility)
        // A doc row's popup deletes at once.
        val docs = tab(act, 2, 1)
        // The row's popup deletes without a confirmation dialog.
        row(docs, 0).findViewById<View>(R.id.more).performClick()
        shadowOf(act.application).latestPopupWindow.contentView.findViewById<View>(R.id.pop_saved_files_delete).performClick()
        waitUntil { docs.mBinding.empty.visibility == View.VISIBLE }
        assertTrue(LitePal.where("fileType = ?", "4").find(FileData::class.java).isEmpty())
    }

    @Test
    fun missingFileRowIsDroppedAndBackLeavesSelectModeFirst() {
        // The row stays in the database but its file is gone; opening the video tab removes the
        // row.
        File(saved("gone.mp4", 2, "video/mp4").filePath).delete()
        val act = open()
        val videos = tab(act, 1, 0)
        waitUntil { videos.mBinding.empty.visibility == View.VISIBLE }
        assertTrue(LitePal.where("fileType = ?", "2").find(FileData::class.java).isEmpty())
        saved("a.jpg", 1, "image/jpeg")
        tab(act, 0, 1)
        act.binding.multiSelectButton.performClick()
        // In select mode, back only leaves the mode.
        act.onBackPressed()
        assertFalse(act.isFinishing)
        assertEquals(View.GONE, act.binding.selectModeGroup.visibility)
        act.binding.backButton.performClick() // non-VIP: the interstitial stand-in has none, so it closes
        assertTrue(act.isFinishing)
    }

    /**
     * Collects the ids carried by FileDeletedEvent so each can be matched with the deleted row.
     */
    class Deleted { val ids = mutableListOf<Long>(); @Subscribe fun on(e: FileDeletedEvent) { ids += e.id } }

    @Test
    fun detailScreensDeleteFileAndRowThenClose() {
        // Registered outside the try and unregistered in finally, so a failed assertion cannot
        // leave it subscribed for later tests.
        val deleted = Deleted().also { EventBus.getDefault().register(it) }
        try {
            for ((data, cls) in listOf(saved("a.jpg", 1, "image/jpeg") to SaveFileImageDetailActivity::class.java,
                    saved("b.mp4", 2, "video/mp4") to SaveFileVideoDetailActivity::class.java)) {
                // Builds each detail screen directly with the same extra the list passes.
                val act = Robolectric.buildActivity(cls, Intent().putExtra("file_data", data)).setup().get()
                val image = cls == SaveFileImageDetailActivity::class.java
                // A tap on the picture hides the buttons and keeps the screen.
                act.findViewById<View>(if (image) R.id.cl_image_detail_root else R.id.cl_root).performClick()
                // Each screen has its own root and button group ids, picked by the image flag.
                assertEquals(View.GONE, act.findViewById<View>(if (image) R.id.group_image_detail else R.id.button_group).visibility)
                assertFalse(act.isFinishing)
                act.findViewById<View>(if (image) R.id.iv_image_detail_delete else R.id.iv_video_detail_delete).performClick()
                // The screen finishes once deletion is done. After that the file, its row and a
                // matching event id are checked.
                waitUntil { act.isFinishing }
                assertFalse(File(data.filePath).exists())
                assertTrue(LitePal.where("id = ?", data.id.toString()).find(FileData::class.java).isEmpty())
                assertEquals(data.id, deleted.ids.last())
            }
        } finally {
            EventBus.getDefault().unregister(deleted)
        }
    }
}
