/*
 * Wraps a name whose toString puts it in angle brackets; for example, "done" gives "<done>".
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/** A named marker object. */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
