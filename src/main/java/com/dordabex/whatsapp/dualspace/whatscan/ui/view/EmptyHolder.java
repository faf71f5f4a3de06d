/*
 * Final class with no fields or methods, so it holds no state.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class EmptyHolder {

}
