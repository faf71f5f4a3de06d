/*
 * Holds one shared anonymous DataKey instance, which other code uses as a key.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

object TypeTokenHolder {
    val objectTypeToken: CallableInfo.DataKey<Any> =
        object : CallableInfo.DataKey<Any> {}
}
