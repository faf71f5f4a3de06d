/*
 * Three states: inflexible, or the upper or lower flexible bound.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

enum class Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
