/*
 * Builds the splash and runs five seconds of its main-looper work. It then checks that the splash
 * started MainActivity and is finishing, and that MainActivity built from that intent reaches
 * RESUMED.
 */
package com.dordabex.whatsapp.dualspace.whatscan

import androidx.lifecycle.Lifecycle
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The launcher's splash hands over to the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensMainActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        val next = shadowOf(splash.get()).nextStartedActivity
        // nextStartedActivity is null if nothing was started, and then this line fails with an
        // exception.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.get().isFinishing)
        // Built from the splash's own intent, so any extras it carries reach MainActivity, as on a
        // device.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        assertEquals(Lifecycle.State.RESUMED, main.get().lifecycle.currentState)
    }
}
