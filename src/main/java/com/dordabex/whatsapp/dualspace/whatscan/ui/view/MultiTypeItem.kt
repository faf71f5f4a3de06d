/*
 * Exposes an integer itemType for items of differing kinds.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

interface MultiTypeItem {
    val itemType: Int
}
