/*
 * Three report levels, each with a string key and two level checks.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

enum class ReportLevel(val key: String) {
    IGNORE("ignore"), WARN("warn"), STRICT("strict");

    val isIgnore: Boolean
        get() = this == IGNORE

    val isWarn: Boolean
        get() = this === WARN
}
