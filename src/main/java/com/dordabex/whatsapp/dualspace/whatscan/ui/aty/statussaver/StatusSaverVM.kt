/*
 * An empty ViewModel that holds no state and defines no methods.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.statussaver

import androidx.lifecycle.ViewModel

class StatusSaverVM:ViewModel() {
}
