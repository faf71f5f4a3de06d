/*
 * Keeps one LitePal database session per account process, indexed by the account number 1 to 9,
 * and switches LitePal to it. createSession parses the number from the process name, stores the
 * session and starts it at once. Each process has its own copy of this object, so a getter returns
 * null until its own process has called createSession.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.AppWhatsWeb
import org.litepal.LitePal
import org.litepal.LitePalDB

/**
 * Each account process keeps its downloads in its own LitePal database, "accountN.db"; the main
 * process uses the default one. A session is made the first time an account screen is created in
 * its process and started again on every later creation.
 */
object AccountSessionHolder {

    class Session(private val db: LitePalDB) {
        /**
         * LitePal.use makes this database the one used by later LitePal calls in the process.
         */
        fun start() = LitePal.use(db)
    }

    /**
     * Ten slots so the index equals the account number; slot 0 stays unused.
     */
    private val sessions = arrayOfNulls<Session>(10)

    fun getSession1() = sessions[1]
    fun getSession2() = sessions[2]
    fun getSession3() = sessions[3]
    fun getSession4() = sessions[4]
    fun getSession5() = sessions[5]
    fun getSession6() = sessions[6]
    fun getSession7() = sessions[7]
    fun getSession8() = sessions[8]
    fun getSession9() = sessions[9]

    /**
     * Makes and starts the session of the account named by this process (":account1" to
     * ":account9").
     */
    fun createSession(app: AppWhatsWeb) {
        // The process name must end in "account" plus a digit from 1 to 9, for example ":account3"
        // gives 3. Any other ending makes toInt throw, and 10 or more is out of range for the
        // array.
        val account = app.processName.substringAfterLast("account").toInt()
        // Calling this again replaces the stored session with a new one for the same name.
        sessions[account] = Session(LitePalDB.fromDefault("account$account")).apply { start() }
    }
}
