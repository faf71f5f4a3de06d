/*
 * Sends each page selection in slot 7 to SavedFilesActivity7, passing the index as FILE_TYPE
 * through the base class's resultLauncher.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts

import android.content.Intent

class UserActivity7 : AbsMultiAccountActivity() {


    override fun selectPage(index: Int) {
        val intent = Intent(this, SavedFilesActivity7::class.java)
        intent.putExtra("FILE_TYPE",index)
        resultLauncher.launch(intent)
    }
}
