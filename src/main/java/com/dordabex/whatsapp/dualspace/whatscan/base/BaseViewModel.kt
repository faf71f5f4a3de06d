/*
 * ViewModel base exposing the concrete subclass's simple name as className.
 */
package com.dordabex.whatsapp.dualspace.whatscan.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    val className = this.javaClass.simpleName
}
