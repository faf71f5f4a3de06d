/*
 * A background task that stores a handler, a response and a time value, and when run passes the
 * response and time to the handler's handle method.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public class DeferredAdTask extends BackgroundTask {
  public final com.bytedance.sdk.openadsdk.d.p.k response;
  public final AdTaskHandler target;
  public final long time;

  public DeferredAdTask(AdTaskHandler handler, String name, com.bytedance.sdk.openadsdk.d.p.k response,
      long time) {
    this.target = handler;
    this.response = response;
    this.time = time;
  }

  @Override
  public void run() {
    this.target.handle(this.response, this.time);
  }
}
