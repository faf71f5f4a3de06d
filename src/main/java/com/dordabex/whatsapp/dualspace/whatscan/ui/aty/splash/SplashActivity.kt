/*
 * Plays a startup animation, logs a startup event and sets up the ad components. It then posts a
 * StartupDelayTask and gives it a callback that opens MainActivity and finishes this screen. The
 * task is posted with no delay, or with three seconds in A/B test mode when the stored preference
 * string is empty. Back presses are ignored here, and the animation is paused, resumed and
 * cancelled along with the activity's lifecycle.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.splash

import android.content.Intent
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivitySplashBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main.MainActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdInitializer
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdLayerMode
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdManager2
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdManager3
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdSessionState
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.NavigationCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StartupDelayTask

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashVM>() {
    override fun getViewModelClass(): Class<SplashVM> {
        return SplashVM::class.java
    }

    override fun inflateBinding(): ActivitySplashBinding =
        ActivitySplashBinding.inflate(layoutInflater)

    override fun initData() {}

    /**
     * Empty, so the back button does nothing on this screen.
     */
    public override fun onBackPressed() {}
    override fun initView() {
        binding.splashAnimation.setAnimation("splash_loading.json")
        binding.splashAnimation.playAnimation()
        Analytics.logEvent("enter_startup")
        val callback = object : NavigationCallback {
            override fun onNavigate() {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                // Finishing removes the splash screen from the back stack, so going back from
                // MainActivity does not return here.
                finish()
            }
        }
        AdInitializer.ensureInitialized()
        AdManager3.getInstance().init(applicationContext.applicationContext, AdManager2.initConfig, null)
        AdInitializer.ensureInitialized()
        AdSessionState.lastShowTime = 0L
        // in A/B test mode with nothing stored yet, wait before continuing
        val delay = if (AdManager2.mode == AdLayerMode.AB_TEST &&
            AppUtils.getPrefString(this, AdManager2.prefKey, "").isEmpty()
        ) 3000L else 0L
        // Runs on AdManager2's handler after the delay above: 3000 ms for AB_TEST with an empty
        // stored string, otherwise 0 ms.
        AdManager2.handler.postDelayed(StartupDelayTask(AdManager2, this, callback), delay)
    }


    /**
     * Stops the animation for good when the screen is destroyed; onPause and onResume below only
     * halt it and restart it.
     */
    override fun onDestroy() {
        binding.splashAnimation.cancelAnimation()
        super.onDestroy()
    }


    override fun onPause() {
        binding.splashAnimation.pauseAnimation()
        super.onPause()
    }

    override fun onResume() {
        binding.splashAnimation.resumeAnimation()
        super.onResume()
    }
}
