/*
 * Declares the image detail screen's view model, adding nothing to BaseViewModel.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel

class ImageDetailVM : BaseViewModel()
