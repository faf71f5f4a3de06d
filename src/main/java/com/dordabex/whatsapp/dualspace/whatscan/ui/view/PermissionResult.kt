package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/**
 * The answer to a permission request: granted when every permission is, shouldShowRationale when
 * a denied one may still be asked for again.
 */
class PermissionResult(val granted: Boolean, val shouldShowRationale: Boolean)
