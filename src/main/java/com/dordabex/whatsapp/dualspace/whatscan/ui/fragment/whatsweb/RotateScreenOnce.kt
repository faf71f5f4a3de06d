/*
 * Asks the given fragment to rotate its screen, once per call.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.whatsweb

fun rotateScreenOnce(fragment: WhatsWebFragment) {
    fragment.rotateScreen()
}
