/*
 * Robolectric tests of the guide screens cover the use guide's pager captions, page dots and
 * Android/iOS switch, and the overlay guides that finish on a tap. They also cover the bold label
 * in the path guide and the settings route taken when storage permission is denied. dotOn tells
 * whether a dot's background was built from oval_1dd09c, which the asserted lists treat as the
 * current page. The last test drives two permission paths and reads every started intent back from
 * one queue.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.app.Activity
import android.provider.Settings
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.dordabex.whatsapp.dualspace.whatscan.adapter.BannerAdapter
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide.StatusSaverGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted.RecoverDeletedActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide.UseGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.NotificationGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.PathGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.permission.StorageGuideActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.StoragePermissionHandler
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.DownloadBean
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PermissionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The use guide's pages and platform switch, and the overlay guides closing. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {

    private fun dotOn(v: View) = shadowOf(v.background).createdFromResId == R.drawable.oval_1dd09c

    @Test
    fun useGuidePagesSwitchPlatformAndOkCloses() {
        val page = Robolectric.buildActivity(UseGuideActivity::class.java).setup().get()
        val b = page.binding
        assertEquals(page.getString(R.string.in_the_chats_screen), b.tvAndroidGuide.text.toString())
        // The adapter's image list shows which platform's steps are on display.
        assertEquals(page.androidImages, (b.vpGuideImg.adapter as BannerAdapter).imgList)

        b.vpGuideImg.currentItem = 1
        // Idling the main looper lets the page change callback run before the caption and dots are
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(page.getString(R.string.click_link_a_device), b.tvAndroidGuide.text.toString())
        // Page 1 lights only the second dot.
        assertEquals(listOf(false, true), listOf(dotOn(b.viewGuide1), dotOn(b.viewGuide2)))

        b.ivPlatformChange.performClick() // iOS steps, back on page 0
        ShadowLooper.idleMainLooper()
        assertEquals(page.iosImages, (b.vpGuideImg.adapter as BannerAdapter).imgList)
        assertEquals(0, b.vpGuideImg.currentItem)
        assertEquals(page.getString(R.string.go_to_settings), b.tvAndroidGuide.text.toString())
        assertEquals(listOf(true, false), listOf(dotOn(b.viewGuide1), dotOn(b.viewGuide2)))
        b.ivPlatformChange.performClick()
        assertEquals(page.getString(R.string.in_the_chats_screen), b.tvAndroidGuide.text.toString())

        b.tvOk.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun overlayGuidesCloseOnTap() {
        val back = Robolectric.buildActivity(StatusSaverGuideActivity::class.java).setup().get()
        back.binding.ivBack.performClick()
        assertTrue(back.isFinishing)
        // Each overlay guide closes when its root view is tapped; the id is cl_notify_guide for
        // the notification guide and cl_root for the other two.
        for ((cls, id) in listOf(NotificationGuideActivity::class.java to R.id.cl_notify_guide,
                StorageGuideActivity::class.java to R.id.cl_root, PathGuideActivity::class.java to R.id.cl_root)) {
            val guide: Activity = Robolectric.buildActivity(cls).setup().get()
            guide.findViewById<View>(id).performClick()
            // The class name is the failure message, so a failing run names the guide that stayed
            // open.
            assertTrue(cls.simpleName, guide.isFinishing)
        }
    }

    @Test
    fun pathGuideHighlightsUseThisFolder() {
        val guide = Robolectric.buildActivity(PathGuideActivity::class.java).setup().get()
        val text = guide.findViewById<TextView>(R.id.sub_message).text as Spanned
        // The label is searched for with its single quotes, so the bold span must cover the quotes
        // too, from start to start + label.length.
        val label = "'" + guide.getString(R.string.use_this_folder) + "'"
        val start = text.indexOf(label)
        assertTrue(start >= 0)
        // single() fails if the text has no StyleSpan or has more than one, so the label may be
        // the only styled part.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(start to start + label.length, text.getSpanStart(bold) to text.getSpanEnd(bold))
    }

    @Test
    fun storageSettingsOpenWithTheStorageGuideOnTop() {
        // Below Android 11, a storage permission denied for good sends the user to the app's settings page.
        val recover = Robolectric.buildActivity(RecoverDeletedActivity::class.java).setup().get()
        // Both paths get their first-time flag set to false before a PermissionResult(false,
        // false) is passed in; that selects the branch that opens the settings page and the guide.
        recover.firstAlwaysDeny = false
        PermissionCallback(recover).invoke(PermissionResult(false, false))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The web page is opened first so that webFragment is set up before its permission handler
        // runs.
        main.findViewById<View>(R.id.btn_whats_web).performClick()
        main.webFragment.firstNotGranted = false
        // The handler is given a download to save, here a blob URL for a jpeg image.
        StoragePermissionHandler(main.webFragment, DownloadBean("blob:x", "image/jpeg", "a.jpg", "a.jpg")).invoke(PermissionResult(false, false))
        // This path asks in a dialog first, and its allow button leads on to the settings page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.allow).performClick()
        // Robolectric keeps one app-wide queue of started activities, so main's shadow also yields
        // the intents started from RecoverDeletedActivity. generateSequence pops intents until
        // null and names each one by its action, or by its component class when it has no action.
        val guide = StorageGuideActivity::class.java.name
        val settings = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Latest first: on both paths the guide goes on top of the settings page.
        assertEquals(listOf(guide, settings, guide, settings),
            generateSequence { shadowOf(main).nextStartedActivity }.map { it.action ?: it.component!!.className }.toList())
    }
}
