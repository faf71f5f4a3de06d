/*
 * Empty ViewModel with no state, returned by UseGuideActivity.getViewModelClass.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.guide

import androidx.lifecycle.ViewModel

class UseGuideVM : ViewModel()
