/*
 * An empty ViewModel that holds no state and defines no methods.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.subscribe

import androidx.lifecycle.ViewModel

class SubscribeVM:ViewModel() {
}
