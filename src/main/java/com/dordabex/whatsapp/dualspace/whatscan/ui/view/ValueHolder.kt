/*
 * A Named element that also exposes a nullable value of any type.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

interface ValueHolder : Named {
    val value: Any?
}
