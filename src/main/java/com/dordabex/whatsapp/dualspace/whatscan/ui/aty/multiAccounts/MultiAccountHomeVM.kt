/*
 * Declares an empty view model on BaseViewModel with no state or methods of its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.multiAccounts

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel

class MultiAccountHomeVM : BaseViewModel() {


}
