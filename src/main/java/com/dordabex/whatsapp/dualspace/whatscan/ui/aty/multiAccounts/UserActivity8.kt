/*
 * Launches SavedFilesActivity8 through the inherited result launcher, passing the selected page
 * index as the FILE_TYPE extra.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts

import android.content.Intent

class UserActivity8 : AbsMultiAccountActivity() {

    override fun selectPage(page: Int) {
        val intent = Intent(this, SavedFilesActivity8::class.java)
        intent.putExtra("FILE_TYPE", page)
        resultLauncher.launch(intent)
    }
}
