/*
 * A Runnable that, when run, calls close with false on the session controller captured at
 * construction.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class DeferredCloseRunnable implements Runnable {

  public final SessionController controller;

  public DeferredCloseRunnable(SessionController controller) {
    this.controller = controller;
  }

  @Override // java.lang.Runnable
  public final void run() {
    this.controller.close(false);
  }
}
