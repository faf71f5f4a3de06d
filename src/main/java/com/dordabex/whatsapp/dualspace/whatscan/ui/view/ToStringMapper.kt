/*
 * Function object that maps any Printable to its toString() text.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

object ToStringMapper: ArityFunction(1), UnaryFunction<Printable, String> {
    override fun invoke(it: Printable): String =it.toString()
}
