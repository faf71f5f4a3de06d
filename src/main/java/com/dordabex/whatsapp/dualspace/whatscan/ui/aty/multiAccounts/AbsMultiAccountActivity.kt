/*
 * Hosts one WhatsWebFragment for an account slot and connects that slot's session, keyboard height
 * and back handling to it. onCreate first picks the session by the running process name. It then
 * reads the user and VIP extras, passes them to the fragment and attaches the fragment to
 * fl_container. The keyboard listener and resultLauncher both work through the same webFragment
 * field. Subclasses supply selectPage, which opens their own saved-files screen through
 * resultLauncher.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.bean.UserInfo
import com.dordabex.whatsapp.dualspace.whatscan.databinding.ActivityMultiAccountBinding
import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb.WhatsWebFragment
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.AccountSessionHolder
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.KeyboardHeightHelper
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.MultiAccountResultCallback
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarHelper
import org.litepal.LitePal

abstract class AbsMultiAccountActivity : AppCompatActivity(), WhatsWebFragment.PageSelectListener {

    lateinit var binding: ActivityMultiAccountBinding
    @JvmField var webFragment : WhatsWebFragment? = null
    private var currentFragment : Fragment? = null
    private var userInfo : UserInfo? = null
    private var vipStatus : Boolean = false
    private val keyboardListener = KeyboardListener()

    /**
     * Back goes to the fragment whenever it exists. onCreate always leaves webFragment non-null,
     * so after it this method never calls super.
     */
    override fun onBackPressed() {
        if (webFragment != null) {
            webFragment!!.onBackPressed()
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and the binding assembled by hand. A missing fl_container fails
        // here with its resource name instead of failing later in the fragment transaction.
        val view = layoutInflater.inflate(R.layout.activity_multi_account, null, false)
        val flContainer = view.findViewById<FrameLayout>(R.id.fl_container)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.fl_container)}")
        binding = ActivityMultiAccountBinding(view as ConstraintLayout, flContainer)
        setContentView(view)
        val app = AppWhatsWeb.getInstance()
        // Start the session that belongs to the account process this activity runs in
        var processName = app.processName
        // Process names are matched by substring, checking slots 1 to 9 in order. For the matching
        // slot an existing session is restarted; otherwise createSession is called to build one.
        if (processName.contains("account1")) {
            val session = AccountSessionHolder.getSession1()
            if (session == null) {
                AccountSessionHolder.createSession(app)
            } else {
                session.start()
            }
        }else if (processName.contains("account2")) {
            val session = AccountSessionHolder.getSession2()
            if (session == null) {
                AccountSessionHolder.createSession(app)
            } else {
                session.start()
            }
        }else if (processName.contains("account3")) {
            val session = AccountSessionHolder.getSession3()
            if (session == null) {
                AccountSessionHolder.createSession(app)
            } else {
                session.start()
            }
        } else if (processName.contains("account4")) {
            val session = AccountSessionHolder.getSession4()
            if (session == null) {
                AccountSessionHolder.createSession(app)
            } else {
                session.start()
            }
        } else if (processName.contains("account5")) {
            val session = AccountSessionHolder.getSession5()
            if (session == null) {
                AccountSessionHolder.createSession(app)
            } else {
                session.start()
            }
        } else if (processName.contains("account6")) {
            val session = AccountSessionHolder.getSession6()
            if (session == null) {
                AccountSessionHolder.createSession(app)
            } else {
                session.start()
            }
        } else if (processName.contains("account7")) {
            val session = AccountSessionHolder.getSession7()
            if (session == null) {
                AccountSessionHolder.createSession(app)
            } else {
                session.start()
            }
        } else if (processName.contains("account8")) {
            val session = AccountSessionHolder.getSession8()
            if (session == null) {
                AccountSessionHolder.createSession(app)
            } else {
                session.start()
            }
        } else if (processName.contains("account9")) {
            val session = AccountSessionHolder.getSession9()
            if (session == null) {
                AccountSessionHolder.createSession(app)
            } else {
                session.start()
            }
        } else {
            // No account marker in the process name, so LitePal is pointed at its default
            // database.
            LitePal.useDefault()
        }

        // Missing extras give a null user and vipStatus false, and both reach the fragment
        // unchanged.
        userInfo = intent.getParcelableExtra("USERINFO")
        vipStatus = intent.getBooleanExtra("vip_status",false)
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this)
        // After a recreation the fragment manager may already hold the fragment under the tag
        // WebF. Reusing it avoids adding a second copy to the container.
        webFragment = supportFragmentManager.findFragmentByTag("WebF") as? WhatsWebFragment
        if (webFragment == null)
            webFragment = WhatsWebFragment()
        webFragment!!.setUserInfo(userInfo)
        webFragment!!.setVipStatus(vipStatus)
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.run { transaction.hide(this) }
        // A new fragment is added under the WebF tag that the lookup above depends on; a restored
        // one is only shown.
        if (!webFragment!!.isAdded) {
            transaction.add(R.id.fl_container, webFragment!!, "WebF").commit()
        } else {
            transaction.show(webFragment!!).commit()
        }
        currentFragment = webFragment
        KeyboardHeightHelper.registerListener(this,keyboardListener)
    }

    /**
     * An inner class, so it reads binding and webFragment from the owning activity.
     */
    inner class KeyboardListener : KeyboardHeightHelper.KeyboardHeightListener {

        override fun onKeyboardHeightChanged(height: Int) {
            // Bottom spacing follows the keyboard height only while the container is visible,
            // while focus handling runs on every height change.
            if (binding.flContainer.visibility == View.VISIBLE)
                webFragment?.changeSpaceBottomMarginBottom(height)
            webFragment?.dealWebFocus(height)
        }
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires. Subclasses launch their saved-files
     * screens through it.
     */
    @JvmField
    protected val resultLauncher : ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            MultiAccountResultCallback(this))

    companion object {
        const val defaultProcess = 0
    }
}
