/*
 * A LoadControl with no state or methods of its own.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class DefaultLoadControl implements LoadControl {
}
