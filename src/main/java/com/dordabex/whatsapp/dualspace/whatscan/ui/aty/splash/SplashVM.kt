/*
 * Has no members of its own; serves as the view model class for SplashActivity.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.splash

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel

class SplashVM : BaseViewModel()
