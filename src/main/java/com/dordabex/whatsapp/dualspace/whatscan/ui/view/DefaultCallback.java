/*
 * Shared CallbackHolder.Callback with no members of its own; use INSTANCE.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class DefaultCallback implements CallbackHolder.Callback {
  public static final DefaultCallback INSTANCE = new DefaultCallback();
}
