/*
 * Runs the home screen. It wires the home and drawer buttons to listener objects, counts app
 * openings to choose between a subscription page and an interstitial, and plays one-time guide
 * animations. It also hosts a WhatsWebFragment in fl_web, which is shown on demand and hidden
 * after a delay on back press. The coldStartCount threshold of 3 decides which banner slot is
 * loaded, both in onResume and when multi-select mode ends. Keyboard height changes go through
 * WebSpaceListener to webFragment, so webFragment must be assigned before the listener is
 * registered.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityMainBinding
import com.dordabex.whatsapp.dualspace.whatscan.databinding.LayoutDrawerBinding
import com.dordabex.whatsapp.dualspace.whatscan.databinding.LayoutMainBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.BannerAdCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StorageAccess
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdManager2
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppUtils
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.KeyboardHeightHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnActivityResultListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnDirectChatClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnDrawerEnterPreClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnDrawerFeedbackClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnDrawerPolicyClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnDrawerShareClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnGuideDismissClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnGuideMultiAccountsClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnGuideWhatsWebClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnMultiAccountsClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnOpenDrawerClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnRecoverClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnStatusSaverClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnVipLogoClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.OnWhatsWebClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AppRuntime
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.startMediaObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity<ActivityMainBinding, MainVM>(), WhatsWebFragment.PageSelectListener {

    companion object {
        /**
         * Default for both stored counters, so a missing key reads as 0.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show the toast.
     */
    var lastBackPressTime = 0L

    lateinit var webFragment: WhatsWebFragment
    /**
     * Pending delayed hide of fl_web started by onBackPressed. showWebFragment cancels it.
     */
    private var hideWebJob: Job? = null
    val webSpaceListener = WebSpaceListener()
    @JvmField
    var enterCountWebOrDirect = 0
    /**
     * Computed once in initView. onResume reuses this value instead of asking AdManager2 again.
     */
    var hasInterstitial = false

    lateinit var mLayoutMainBinding: LayoutMainBinding
    lateinit var mLayoutDrawerBinding: LayoutDrawerBinding
    /**
     * Registered as a field initializer so registration happens while the activity is being
     * constructed, before it starts, as the AndroidX result API requires. Results go to
     * OnActivityResultListener.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OnActivityResultListener(this)
    )

    /**
     * Inner class so it can reach binding and webFragment; it dereferences the lateinit
     * webFragment on every callback.
     */
    inner class WebSpaceListener : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(keyboardHeight: Int) {
            // The bottom spacing follows the keyboard only while the web container is visible, but
            // focus handling runs on every height change.
            if (binding.flWeb.isVisible) {
                webFragment.changeSpaceBottomMarginBottom(keyboardHeight)
            }
            webFragment.dealWebFocus(keyboardHeight)
        }
    }

    override fun selectPage(type: Int) {
        val intent = Intent(this, SavedFilesActivity::class.java)
        intent.putExtra("FILE_TYPE", type)
        // Launched through launcher so the result of SavedFilesActivity comes back to
        // OnActivityResultListener.
        launcher.launch(intent)
    }

    override fun inflateBinding(): ActivityMainBinding {
        val binding = ActivityMainBinding.inflate(layoutInflater)
        // Both sub-bindings are bound to the same root view, so their fields point at views inside
        // this one inflated layout.
        mLayoutMainBinding = LayoutMainBinding.bind(binding.root)
        mLayoutDrawerBinding = LayoutDrawerBinding.bind(binding.root)
        return binding
    }

    override fun initData() {
        mLayoutMainBinding.ivDrawer.setOnClickListener(OnOpenDrawerClickListener(this))
        mLayoutMainBinding.btnWhatsWeb.setOnClickListener(OnWhatsWebClickListener(this))
        mLayoutMainBinding.btnRecoverDeleted.setOnClickListener(OnRecoverClickListener(this))
        mLayoutMainBinding.btnStatusSaver.setOnClickListener(OnStatusSaverClickListener(this))
        mLayoutMainBinding.btnDirectChat.setOnClickListener(OnDirectChatClickListener(this))
        mLayoutMainBinding.btnMultiAccounts.setOnClickListener(OnMultiAccountsClickListener(this))
        mLayoutMainBinding.homeVipLogo.setOnClickListener(OnVipLogoClickListener(this))

        mLayoutDrawerBinding.tvDrawerFeedback.setOnClickListener(OnDrawerFeedbackClickListener(this))
        mLayoutDrawerBinding.tvEnterPre.setOnClickListener(OnDrawerEnterPreClickListener(this))
        mLayoutDrawerBinding.tvDrawerPolicy.setOnClickListener(OnDrawerPolicyClickListener(this))
        mLayoutDrawerBinding.tvDrawerShare.setOnClickListener(OnDrawerShareClickListener(this))

        // The observer is started only when storage access is enabled and none exists yet. It runs
        // on GlobalScope, so it is not cancelled with this activity.
        if (StorageAccess.isEnabled() && AppRuntime.mediaObserver == null) {
            GlobalScope.launch(Dispatchers.IO) {
                startMediaObserver()
            }
        }
    }

    override fun initView() {
        Analytics.logEvent("enter_main")
        val interAdId = AdConfig.WAWEB_INTER_BID_ALL
        hasInterstitial = AdManager2.isAdAvailable(this, interAdId)
        // VIP users skip both the subscribe page and the opening interstitial.
        if (!AccountChecker.isVip()) {
            // This opening is counted: the first one stores 1.
            val openAppCount = AppUtils.getInt(AppWhatsWeb.getInstance(), "open_app_count", DEFAULT_INDEX) + 1
            val editor = AppUtils.getEditor(AppWhatsWeb.getInstance())
            editor.putInt("open_app_count", openAppCount)
            // commit writes synchronously, so the new count is stored before it is checked below.
            editor.commit()
            // Only the 4th and 8th openings open SubscribeActivity. Every other opening shows the
            // interstitial, if one was available when hasInterstitial was computed.
            if (openAppCount == 4 || openAppCount == 8) {
                val intent = Intent(this, SubscribeActivity::class.java)
                intent.putExtra("param_record_from_main", true)
                startActivity(intent)
            } else {
                if (hasInterstitial) {
                    AdManager2.showInterstitial(this, interAdId, null)
                }
            }
        }
        enterCountWebOrDirect = AppUtils.getInt(
            AppWhatsWeb.getInstance(),
            "sp_enter_count_web_or_direct", DEFAULT_INDEX
        )
        // A recreated activity keeps the page that the fragment manager restored.
        webFragment = supportFragmentManager.findFragmentById(R.id.fl_web) as? WhatsWebFragment ?: WhatsWebFragment()
        // Registered after webFragment is assigned because WebSpaceListener dereferences it.
        KeyboardHeightHelper.register(this, webSpaceListener)
        /**
         * 新引导流程只出一次
         */
        // 检查sp_has_show_new_guide是否为true
        val shouldShowNewGuide = AppUtils.getBoolean(
            AppWhatsWeb.getInstance(),
            "sp_has_show_new_guide",
            true
        )
        if (shouldShowNewGuide) {
            // 初始化lottie动画
            mLayoutMainBinding.ivGuideHand.setAnimation("guide/data.json")
            mLayoutMainBinding.ivGuideHand.imageAssetsFolder = "guide/images"
            mLayoutMainBinding.ivGuideHand.playAnimation()

            // 设置sp_has_show_new_guide为false
            val editor = AppUtils.getEditor(AppWhatsWeb.getInstance())
            // The flag is cleared as soon as the guide starts, not when it is dismissed, so
            // leaving mid-guide also prevents it from showing again.
            editor.putBoolean("sp_has_show_new_guide", false)
            editor.commit()

            mLayoutMainBinding.groupGuideMask.visibility = View.VISIBLE
            mLayoutMainBinding.viewGuideMask.setOnClickListener(OnGuideDismissClickListener(this))
            // 设置view_whats_web_mask的点击事件
            mLayoutMainBinding.viewWhatsWebMask.setOnClickListener(OnGuideWhatsWebClickListener(this))
        }
        // Shown only when the count equals exactly 2. No stored flag is set here.
        if (AppWhatsWeb.coldStartCountAfterLogin == 2) {
            mLayoutMainBinding.ivGuideHandMultiAccounts.setAnimation("guide/data.json")
            mLayoutMainBinding.ivGuideHandMultiAccounts.imageAssetsFolder = "guide/images"
            mLayoutMainBinding.ivGuideHandMultiAccounts.playAnimation()

            mLayoutMainBinding.groupGuideMultiAccount.visibility = View.VISIBLE
            mLayoutMainBinding.viewMultiAccountsClick.setOnClickListener(OnGuideMultiAccountsClickListener(this))

        }
        // A fragment restored after recreation is already added, and adding it a second time would
        // make the fragment manager throw.
        if (!webFragment.isAdded)
            supportFragmentManager.beginTransaction().add(R.id.fl_web, webFragment)
                .commit()
    }

    /**
     * Does nothing for VIP users. Entering multi-select hides the slot used for the current
     * coldStartCount, and leaving reloads it: a count of 2 uses adViewSmall, while 3 or more uses
     * adView.
     */
    fun setMultiSelectMode(isMultiSelect: Boolean) {
        if (AccountChecker.isVip()) return
        if (isMultiSelect) {
            if (AppWhatsWeb.coldStartCount < 3) {
                mLayoutMainBinding.adViewSmall.visibility = View.GONE
            } else {
                mLayoutMainBinding.adView.visibility = View.GONE
            }
        } else {
            if (AppWhatsWeb.coldStartCount < 3) {
                showSmallAd()
            } else {
                showBannerAd()
            }
        }
    }

    /**
     * Loads the rectangle banner into adView. AdHelper.onClose handles the close callback.
     */
    fun showBannerAd() {
        AdManager2.loadBanner(
            this,
            mLayoutMainBinding.adView,
            3,
            AdConfig.WAWEB_BANNER_RECTANGLE_BID_ALL,
            object : BannerAdCallback() {
                override fun onClose() {
                    AdHelper.onClose()
                }
            }
        )
    }

    /**
     * Same as showBannerAd, but with the adaptive ad id and the smaller adViewSmall slot.
     */
    fun showSmallAd() {
        AdManager2.loadBanner(
            this,
            mLayoutMainBinding.adViewSmall,
            1,
            AdConfig.WAWEB_BANNER_ADAPTIVE_BID_ALL,
            object : BannerAdCallback() {
                override fun onClose() {
                    AdHelper.onClose()
                }
            }
        )
    }

    fun showWebFragment() {
        if (!webFragment.isAdded)
            supportFragmentManager.beginTransaction().add(R.id.fl_web, webFragment)
                .commit()
        // Without this cancel, a pending hide from a back press made less than 500 ms earlier
        // would hide the page just reopened.
        hideWebJob?.cancel() // a page reopened within the hide delay stays shown
        binding.flWeb.isVisible = true
        webFragment.showWebFragment()
    }

    override fun onBackPressed() {
        // A back press is handled in order: it closes the drawer if open, otherwise hides the web
        // page if visible, and only then counts toward exiting.
        if (binding.navDrawer.isOpen) binding.navDrawer.closeDrawer(GravityCompat.START)
        else if (binding.flWeb.isVisible) {
            AppUtils.closeKeyboard(this)//收起键盘如果正在打开
            webFragment.hideWebFragment()
            setMultiSelectMode(false)
            // The container stays visible for 500 ms after the fragment's own hide call. The job
            // runs in lifecycleScope, so it is cancelled if the activity is destroyed, and it
            // switches to Main because view visibility must change on the main thread.
            hideWebJob = lifecycleScope.launch(Dispatchers.IO) {
                delay(500)
                withContext(Dispatchers.Main) {
                    binding.flWeb.isVisible = false
                }
            }
        } else {
            val currentTime = System.currentTimeMillis()
            // Two presses less than 3000 ms apart exit. For example, presses at 10000 and 12500
            // exit, while a second press at 14000 shows the toast again and resets the time.
            if (currentTime - lastBackPressTime < 3000) {
                super.onBackPressed() // 在3秒内双击，调用父类的onBackPressed方法
            } else {
                lastBackPressTime = currentTime // 更新上次按下返回键的时间
                // 显示Toast提示用户再次点击退出
                val msg = resources.getString(R.string.click_exit)
                MainScope().launch {
                    // Uses the application context for the toast.
                    Toast.makeText(AppWhatsWeb.getInstance(), msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onResume() {
        // Resumed before super.onResume; onPause pauses them and onDestroy cancels them.
        mLayoutMainBinding.ivGuideHand.resumeAnimation()
        mLayoutMainBinding.ivGuideHandMultiAccounts.resumeAnimation()
        super.onResume()
        if (AccountChecker.shouldShowInterstitial) {
            // A one-shot request: the flag is cleared before the ad is shown, so each request
            // leads to at most one interstitial.
            AccountChecker.shouldShowInterstitial = false
            if (hasInterstitial) {
                val interAdId = AdConfig.WAWEB_INTER_BID_ALL
                AdManager2.showInterstitial(this, interAdId, null)
            }
        }
        mLayoutMainBinding.ivAdBg.visibility =
            if (AccountChecker.isVip() || AppWhatsWeb.coldStartCount < 3)
                View.GONE
            else View.VISIBLE
        // The ad slot is reloaded on every resume, using the same threshold as setMultiSelectMode.
        if (AppWhatsWeb.coldStartCount < 3) {
            showSmallAd()
        } else {
            showBannerAd()
        }
    }

    override fun onPause() {
        mLayoutMainBinding.ivGuideHand.pauseAnimation()
        mLayoutMainBinding.ivGuideHandMultiAccounts.pauseAnimation()
        super.onPause()
    }

    override fun onDestroy() {
        mLayoutMainBinding.ivGuideHand.cancelAnimation()
        mLayoutMainBinding.ivGuideHandMultiAccounts.cancelAnimation()

        super.onDestroy()
        // The counter is saved after super.onDestroy, using this activity as the context for the
        // editor.
        val editor = AppUtils.getEditor(this)
        editor.putInt("sp_enter_count_web_or_direct", enterCountWebOrDirect)
        editor.commit()
    }

    override fun getViewModelClass(): Class<MainVM> = MainVM::class.java
}
