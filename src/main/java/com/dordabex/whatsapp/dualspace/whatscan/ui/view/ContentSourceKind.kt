/*
 * Marks whether content comes from source form or compiled binary form.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

enum class ContentSourceKind {
    SOURCE,
    BINARY
}
