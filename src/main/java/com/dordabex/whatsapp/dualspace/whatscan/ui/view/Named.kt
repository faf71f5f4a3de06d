/*
 * Contract for anything that exposes a Name.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

interface Named {
    val name: Name
}
