/*
 * Follows the launch chain inside Robolectric without asserting anything: each activity is built
 * from the intent its predecessor started. The last one, which starts nothing, has its visible
 * texts printed depth first.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The app's start command on this machine (see README): Robolectric hosts the app, creates AppWhatsWeb,
 * launches SplashActivity, lets its startup task run, then follows each started activity and prints
 * the one showing with the texts of its visible views. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs main-looper tasks due within the next five seconds, so a delayed hand-over from the
        // splash fires before the check below.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        var next = shadowOf(activity).nextStartedActivity
        while (next != null) {
            // Throws if the intent names no component or the class is not an Activity.
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            next = shadowOf(activity).nextStartedActivity
        }
        println("Showing: ${activity.javaClass.name}")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
