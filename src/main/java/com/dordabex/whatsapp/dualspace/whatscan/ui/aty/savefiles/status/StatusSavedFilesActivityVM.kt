/*
 * Holds no state; gives the saved status files screen its view model type.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.savefiles.status

import androidx.lifecycle.ViewModel

class StatusSavedFilesActivityVM : ViewModel()
