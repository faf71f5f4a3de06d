/*
 * Hosts a screen of nine account slots, each of which opens its own UserActivity class with that
 * slot's UserInfo. Setup runs in two steps: initView shows or hides the premium panel and small ad
 * view by AccountChecker.isVip(), and initData wires a click listener and an activity reference
 * into each slot. Every openAccountNAction takes the same path: non-VIP users get the premium
 * dialog and an analytics event, while VIP users have the slot's UserInfo read, passed to
 * setUserKey, and sent through launchUserActivity into the shared activityLauncher. A
 * companion-level canOpenAccount flag gates most of these actions. onResume reloads the banner for
 * non-VIP users on each return to the screen.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import com.dordabex.whatsapp.dualspace.whatscan.base.BaseActivity
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserInfo
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityMultiAccountsHomeBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.NoOpTask
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumDialogListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Analytics
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdManager2
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Account8ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MultiAccountHomeClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountChecker
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Account7ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.PremiumDialog
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ActivityResultHandler
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Account5ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AdConfig
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Account6ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Account2ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.ManageAccountsClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MultiAccountBackClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Account9ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Account1ClickListener
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.Account3ClickListener

class MultiAccountHomeActivity : BaseActivity<ActivityMultiAccountsHomeBinding, MultiAccountHomeVM>(){

    companion object {
        fun setUserKey(key:String){
        }

        lateinit var popupWindow: PopupWindow

        /**
         * Lives in the companion, so one value is shared by every instance of this screen for the
         * life of the process. When it is false, a gated action skips the launch and only sets it
         * back to true, so exactly one tap is swallowed: with the flag false, the first tap
         * launches nothing and sets it true, and the second tap launches.
         */
        var canOpenAccount = true

        /**
         * Creates a new PremiumDialog on each call and logs multi_premium_popup with show right
         * after show() is called.
         */
        fun showPremiumPopup(activity: MultiAccountHomeActivity) {
            PremiumDialog(activity, PremiumDialogListener()).show()

            Analytics.logEvent("multi_premium_popup", "show")
        }

        /**
         * Packs the slot's UserInfo under USERINFO and the current VIP state under vip_status into
         * one Bundle, so the target activity receives both as extras. Launching through
         * activityLauncher, not startActivity, routes the returned result to
         * ActivityResultHandler. vip_status is read at launch time, not when the screen was built.
         */
        fun launchUserActivity(activity: MultiAccountHomeActivity, activityClass: Class<*>, info: UserInfo) {
            val intent = Intent(activity, activityClass)
            val bundle = Bundle()
            bundle.putParcelable("USERINFO", info)
            bundle.putBoolean("vip_status", AccountChecker.isVip())
            intent.putExtras(bundle)
            activity.activityLauncher.launch(intent)
        }
    }

    /**
     * VIP users lose both the premium panel and the small ad view, and everyone else sees both.
     * Visibility is set only here, while onResume repeats only the ad load.
     */
    override fun initView() {
        Analytics.logEvent("enter_multi")
        if (AccountChecker.isVip()) {
            mBinding.clPremiumFunctions.visibility = View.GONE
            mBinding.adViewSmall.visibility = View.GONE
        } else {
            mBinding.clPremiumFunctions.visibility = View.VISIBLE
            mBinding.adViewSmall.visibility = View.VISIBLE
        }

    }

    override fun inflateBinding(): ActivityMultiAccountsHomeBinding {
        return ActivityMultiAccountsHomeBinding.inflate(layoutInflater)
    }

    /** The name this screen reads its binding under. */
    val mBinding get() = binding

    override fun getViewModelClass(): Class<MultiAccountHomeVM> {
        return MultiAccountHomeVM::class.java
    }

    /**
     * Registered as a property initializer so it runs during construction; the Activity Result API
     * requires registration before the activity reaches STARTED and throws IllegalStateException
     * otherwise. Results from every launchUserActivity call arrive at ActivityResultHandler.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),  ActivityResultHandler(this))

    /**
     * Each slot view gets aty set to this activity before its listener is attached. Each slot gets
     * its own listener instance, and every listener is built with this activity.
     */
    override fun initData() {

        mBinding.back.setOnClickListener(MultiAccountBackClickListener(this))
        mBinding.clPremiumFunctions.setOnClickListener(ManageAccountsClickListener(this))

        mBinding.account1.aty = this
        mBinding.account1.setOnClickListener(Account1ClickListener(this))
        mBinding.account2.aty = this
        mBinding.account2.setOnClickListener(Account2ClickListener(this))
        mBinding.account3.aty = this
        mBinding.account3.setOnClickListener(Account3ClickListener(this))
        mBinding.account4.aty = this
        mBinding.account4.setOnClickListener(MultiAccountHomeClickListener(this))
        mBinding.account5.aty = this
        mBinding.account5.setOnClickListener(Account5ClickListener(this))
        mBinding.account6.aty = this
        mBinding.account6.setOnClickListener(Account6ClickListener(this))
        mBinding.account7.aty = this
        mBinding.account7.setOnClickListener(Account7ClickListener(this))
        mBinding.account8.aty = this
        mBinding.account8.setOnClickListener(Account8ClickListener(this))
        mBinding.account9.aty = this
        mBinding.account9.setOnClickListener(Account9ClickListener(this))
    }

    /**
     * Runs on every resume, including the first one after creation, so a non-VIP user gets a fresh
     * banner load each time they come back. VIP users skip the load, and initView has already
     * hidden the view for them.
     */
    override fun onResume() {
        super.onResume()

        if (!AccountChecker.isVip()) {
            AdManager2.loadBanner(
                this,
                mBinding.adViewSmall,
                1,
                AdConfig.WAWEB_BANNER_ADAPTIVE_BID_ALL,
                NoOpTask()
            )
        }
    }

    /**
     * Must be called from a coroutine. The VIP gate comes before getUserInfo, so non-VIP users
     * never reach setUserKey or the launch, and their early return also leaves canOpenAccount
     * unchanged.
     */
    suspend fun openAccount8Action() {
        if (canOpenAccount) {

            if (!AccountChecker.isVip()) {
                showPremiumPopup(this)
                return
            }

            val user = mBinding.account8.getUserInfo()
            setUserKey(user.key)
            launchUserActivity(this, UserActivity8::class.java, user)
        }
        canOpenAccount = true

    }


    /**
     * Same gate-then-launch sequence as openAccount8Action, using account9 and UserActivity9.
     */
    suspend fun openAccount9Action() {
        if (canOpenAccount) {

            if (!AccountChecker.isVip()) {
                showPremiumPopup(this)
                return
            }

            val user = mBinding.account9.getUserInfo()
            setUserKey(user.key)

            launchUserActivity(this, UserActivity9::class.java, user)
        }
        canOpenAccount = true

    }

    /**
     * Same sequence, using account1 and UserActivity1.
     */
    suspend fun openAccount1Action() {
        if (canOpenAccount) {


            if (!AccountChecker.isVip()) {
                showPremiumPopup(this)
                return
            }

            val user = mBinding.account1.getUserInfo()
            setUserKey(user.key)
            launchUserActivity(this, UserActivity1::class.java, user)
        }
        canOpenAccount = true

    }

    /**
     * Same sequence, using account2 and UserActivity2.
     */
    suspend fun openAccount2Action() {
        if (canOpenAccount) {

            if (!AccountChecker.isVip()) {
                showPremiumPopup(this)
                return
            }
            val user = mBinding.account2.getUserInfo()
            setUserKey(user.key)
            launchUserActivity(this, UserActivity2::class.java, user)
        }
        canOpenAccount = true

    }

    /**
     * Same sequence, using account3 and UserActivity3.
     */
    suspend fun openAccount3Action() {
        if (canOpenAccount) {

            if (!AccountChecker.isVip()) {
                showPremiumPopup(this)
                return
            }
            val user = mBinding.account3.getUserInfo()
            setUserKey(user.key)
            launchUserActivity(this, UserActivity3::class.java, user)
        }
        canOpenAccount = true
    }

    /**
     * Same sequence, using account4 and UserActivity4.
     */
    suspend fun openAccount4Action() {
        if (canOpenAccount) {

            if (!AccountChecker.isVip()) {
                showPremiumPopup(this)
                return
            }
            val user = mBinding.account4.getUserInfo()
            setUserKey(user.key)
            launchUserActivity(this, UserActivity4::class.java, user)
        }
        canOpenAccount = true

    }


    /**
     * Applies the VIP gate and launch for account5 and UserActivity5, but neither reads nor resets
     * canOpenAccount.
     */
    suspend fun openAccount5Action() {

        if (!AccountChecker.isVip()) {
            showPremiumPopup(this)
            return
        }

        val user = mBinding.account5.getUserInfo()
        setUserKey(user.key)
        launchUserActivity(this, UserActivity5::class.java, user)
    }

    /**
     * Same sequence as the other gated slots, using account6 and UserActivity6.
     */
    suspend fun openAccount6Action() {
        if (canOpenAccount) {

            if (!AccountChecker.isVip()) {
                showPremiumPopup(this)
                return
            }
            val user = mBinding.account6.getUserInfo()
            setUserKey(user.key)
            launchUserActivity(this, UserActivity6::class.java, user)
        }
        canOpenAccount = true

    }

    /**
     * Same sequence, using account7 and UserActivity7; the flag reset at the end runs whether or
     * not a launch happened.
     */
    suspend fun openAccount7Action() {
        if (canOpenAccount) {
            if (!AccountChecker.isVip()) {
                showPremiumPopup(this)
                return
            }
            val user = mBinding.account7.getUserInfo()
            setUserKey(user.key)
            launchUserActivity(this, UserActivity7::class.java, user)
        }
        canOpenAccount = true

    }


}
