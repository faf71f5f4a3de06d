/*
 * Robolectric tests of the feedback screen check three rules: one of six options is on at a time,
 * submit does nothing until the choice is valid, and a valid submit closes the screen with a
 * thanks toast. checked reads which drawable the left compound drawable was built from, so a
 * radio's state comes from its drawable rather than from a checked property. thanked idles the
 * main looper first, so a posted toast has shown before its text is compared.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.view.View
import android.widget.TextView
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.feedback.FeedBackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The feedback screen's options and submit rules. */
@RunWith(RobolectricTestRunner::class)
class FeedBackTest {

    private fun open() = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()

    /**
     * Index 0 is the left compound drawable, and radio_on there means the option is on.
     */
    private fun checked(view: TextView) =
        shadowOf(view.compoundDrawables[0]).createdFromResId == R.drawable.radio_on

    private fun thanked(page: FeedBackActivity): Boolean {
        ShadowLooper.idleMainLooper()
        return page.getString(R.string.thanks_feedback) == ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun optionThenSubmitThanksAndCloses() {
        val page = open()
        val b = page.binding
        b.submit.performClick() // nothing chosen: nothing happens
        assertFalse(page.isFinishing)
        assertNull(ShadowToast.getLatestToast())

        val options = listOf(b.doesNotRecoverTextMessage, b.doesNotRecoverMediaFiles, b.itHasStoppedWorking,
            b.notificationPermissionCannotBeFound, b.cannotChooseOtherApps, b.others)
        options.forEachIndexed { i, option ->
            option.performClick()
            // selectedOption is 1-based in list order, so the first option gives 1 and others
            // gives 6.
            assertEquals(i + 1, page.selectedOption)
            // The two lists match only if the clicked option alone shows radio_on; for i = 2 that
            // is [false, false, true, false, false, false].
            assertEquals(options.map { it === option }, options.map { checked(it) }) // one radio on
        }
        b.itHasStoppedWorking.performClick()
        // Picking a fixed option after others hides the text field again.
        assertEquals(View.GONE, b.feedbackEdit.visibility)
        b.submit.performClick()
        assertTrue(page.isFinishing)
        assertTrue(thanked(page))
    }

    @Test
    fun othersNeedsText() {
        val page = open()
        val b = page.binding
        b.others.performClick()
        assertEquals(View.VISIBLE, b.feedbackEdit.visibility)
        b.submit.performClick() // empty text: refused
        b.feedbackEdit.setText("   ")
        b.submit.performClick() // blank text: refused
        assertFalse(page.isFinishing)
        // Neither refused submit shows a toast or closes the screen.
        assertNull(ShadowToast.getLatestToast())
        b.feedbackEdit.setText("It logs me out")
        b.submit.performClick()
        assertTrue(page.isFinishing)
        assertTrue(thanked(page))
    }

    @Test
    fun backLeavesWithoutSubmitting() {
        val page = open()
        page.binding.ivBack.performClick()
        assertTrue(page.isFinishing)
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getLatestToast())
    }
}
