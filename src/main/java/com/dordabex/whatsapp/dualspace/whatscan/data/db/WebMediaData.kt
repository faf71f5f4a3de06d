/*
 * Adds checked and file-exists flags to a stored media record.
 */
package com.dordabex.whatsapp.dualspace.whatscan.data.db

/**
 * The generated equals and hashCode compare only these two flags, not the inherited fields.
 */
data class WebMediaData(
    var isChecked: Boolean = false,
    var fileExist: Boolean = true
) : FileData()
