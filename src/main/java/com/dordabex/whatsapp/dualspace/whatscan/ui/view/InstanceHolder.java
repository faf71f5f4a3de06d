/*
 * Holds a single mutable static INSTANCE slot that starts out null.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class InstanceHolder {
  public static InstanceHolder INSTANCE;
}
