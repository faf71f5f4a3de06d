/*
 * Declares a ViewModel with no state or logic; it adds nothing to ViewModel.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.recoverdeleted

import androidx.lifecycle.ViewModel

class RecoverDeletedVM : ViewModel()
