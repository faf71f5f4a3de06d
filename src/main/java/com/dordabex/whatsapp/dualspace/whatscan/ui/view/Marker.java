/*
 * Declares no members; implementing it adds only the Marker type.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface Marker {}
