/*
 * Adds nothing to BaseFragment; list fragments share its binding and lifecycle.
 */
package com.dordabex.whatsapp.dualspace.whatscan.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseListFragment<VB: ViewBinding, VM: ViewModel>: BaseFragment<VB, VM>() {


}
