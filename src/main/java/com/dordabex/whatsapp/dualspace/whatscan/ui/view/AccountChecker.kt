/*
 * Answers every paid-status question with the one billing subscription check, so VIP, premium, ad
 * free and logged in can never disagree. It also keeps a stored coin balance under "coins". Every
 * read of coins goes back to storage. updateCoins charges elapsed whole minutes and addCoins
 * credits, and both commit synchronously.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb

/**
 * The user's standing. VIP (premium, ad free, logged in to premium) means owning one of the app's
 * subscriptions, as billing reports it; nothing else grants it. Non-VIP users spend coins on
 * WhatsApp Web.
 */
object AccountChecker {
    /**
     * The balance reported while nothing has been stored under "coins".
     */
    private const val FREE_COINS = 100

    /** Set when an interstitial is due on the home screen's next resume. */
    var shouldShowInterstitial = false

    /** Set when the paywall was opened from the home screen's start count: the same flag, so home shows it on resume. */
    var paywallOpenedFromHome: Boolean
        get() = shouldShowInterstitial
        set(value) { shouldShowInterstitial = value }

    /** The coin balance, as last stored by updateCoins. */
    val coins: Int
        get() = AppUtils.getInt(AppWhatsWeb.getInstance(), "coins", FREE_COINS)

    fun isVip(): Boolean = BillingManager.getInstance().isSubscribed()

    fun isPremium(): Boolean = isVip()

    fun isAdFree(): Boolean = isVip()

    fun isLoggedIn(): Boolean = isVip()

    /**
     * Spends one coin per full minute since last_update_time (set at the first web login) and
     * moves that time on by the minutes spent.
     */
    fun updateCoins() {
        val app = AppWhatsWeb.getInstance()
        val now = System.currentTimeMillis()
        // With no stored time the default is now, so nothing is charged, but the time is then
        // written.
        val lastUpdate = AppUtils.getLong(app, "last_update_time", now)
        // Integer division drops the partial minute. For example, 150,000 ms elapsed gives 2
        // minutes, so 100 coins become 98.
        val minutes = (now - lastUpdate) / 60_000L
        val editor = AppUtils.getEditor(app)
        // The charge is clamped at zero, so a long absence empties the balance but never makes it
        // negative.
        editor.putInt("coins", maxOf(0L, coins - minutes).toInt())
        // The time advances by whole minutes only (120,000 ms in the example), so the leftover 30
        // s counts toward the next call.
        editor.putLong("last_update_time", lastUpdate + minutes * 60_000L)
        editor.commit()
    }

    /** Adds coins earned in CoinAdDialog. */
    fun addCoins(amount: Int) {
        val editor = AppUtils.getEditor(AppWhatsWeb.getInstance())
        // Reads the current stored balance through the getter and adds to it without any bound.
        editor.putInt("coins", coins + amount)
        editor.commit()
    }
}
