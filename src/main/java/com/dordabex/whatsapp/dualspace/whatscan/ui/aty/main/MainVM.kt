/*
 * Empty subclass of BaseViewModel that adds no state or behaviour.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.main

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel

class MainVM : BaseViewModel()
