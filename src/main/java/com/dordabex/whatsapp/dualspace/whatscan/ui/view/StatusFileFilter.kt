/*
 * Passes a file only when all three tests pass. For example, a.jpg passes, while .nomedia, x.hwbk
 * and any directory, whatever its name, do not.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.dordabex.whatsapp.dualspace.whatscan.ui.fragment.statussaver.StatusSaverFragmentVM
import java.io.File
import java.io.FileFilter

/**
 * Keeps the status files of a .Statuses folder: not the .nomedia marker, no .hwbk file, no folder
 * (the same test as MediaFileFilter and the tree-URI branch of the VM).
 */
class StatusFileFilter(val vm: StatusSaverFragmentVM) : FileFilter {
    override fun accept(file: File): Boolean =
        file.name != ".nomedia" && !file.name.endsWith(".hwbk") && !file.isDirectory
}
