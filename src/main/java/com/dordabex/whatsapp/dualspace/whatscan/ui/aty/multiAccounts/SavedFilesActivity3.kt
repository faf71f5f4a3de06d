/*
 * Behaves exactly as SavedFilesActivity and only gives that screen a separate class.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts

import com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.SavedFilesActivity

class SavedFilesActivity3 : SavedFilesActivity() {
}
