/*
 * A full-width dialog with two ways out. Watching an interstitial ad adds coins and posts
 * CoinUpdateEvent once the ad is closed; the other button opens SubscribeActivity. Either button
 * dismisses the dialog first.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordabex.whatsapp.dualspace.whatscan.R
import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe.SubscribeActivity
import org.greenrobot.eventbus.EventBus

/**
 * The coin dialog for non-VIP users on WhatsApp Web: shows the balance, earns coins by watching an
 * ad, or leads to the premium screen.
 */
class CoinAdDialog(private val activity: Activity) : Dialog(activity, R.style.Theme_AudioDialog) {
    init {
        setContentView(R.layout.dialog_coin_ad)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The balance is read once when the dialog is built and is not refreshed while it stays
        // open.
        findViewById<TextView>(R.id.message)!!.text = activity.getString(R.string.coins_left, AccountChecker.coins)
        findViewById<View>(R.id.tv_watch_ad)!!.setOnClickListener {
            dismiss()
            AdManager2.showInterstitial(activity, AdConfig.WAWEB_INTER_BID_ALL, object : InterstitialCloseCallback {
                override fun onAdClosed() {
                    // Coins are added only on close. The post comes after the add, so subscribers
                    // that read the balance see the new value.
                    AccountChecker.addCoins(60)
                    EventBus.getDefault().post(CoinUpdateEvent())
                }

                // No ad was shown, so no coins are earned.
                override fun onAdFinished() {}
            })
        }
        findViewById<View>(R.id.tv_premium)!!.setOnClickListener {
            dismiss()
            activity.startActivity(Intent(activity, SubscribeActivity::class.java))
        }
    }
}
