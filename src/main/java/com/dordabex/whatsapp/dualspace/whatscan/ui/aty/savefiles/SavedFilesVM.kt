/*
 * Holds no state; SavedFilesActivity uses it to fill BaseActivity's view model type.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles

import androidx.lifecycle.ViewModel

class SavedFilesVM : ViewModel() {
}
