/*
 * Adds nothing to BaseViewModel and declares no members of its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.aty.detail

import com.dordabex.whatsapp.dualspace.whatscan.base.BaseViewModel

class VideoDetailVM : BaseViewModel()
