/*
 * Sends each page selection in slot 4 to SavedFilesActivity4, passing the index as FILE_TYPE
 * through the base class's resultLauncher.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts

import android.content.Intent

class UserActivity4 : AbsMultiAccountActivity() {


    override fun selectPage(index: Int) {
        val intent = Intent(this, SavedFilesActivity4::class.java)
        intent.putExtra("FILE_TYPE", index)
        resultLauncher.launch(intent,)
    }
}
