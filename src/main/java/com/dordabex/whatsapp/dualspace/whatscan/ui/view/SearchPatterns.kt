/*
 * Holds a shared regex matching one character that is neither a letter nor a digit.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

object SearchPatterns {
    @JvmField
    val nonLetterOrDigitRegex = Regex("[^\\p{L}\\p{Digit}]")

}
