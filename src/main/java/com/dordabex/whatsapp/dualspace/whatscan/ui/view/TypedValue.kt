/*
 * An interface extending vi3 that adds a read-only type property of type t63.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

interface TypedValue : vi3 {
    val type: t63
}
