/*
 * Callback for an HTTP call: subclasses must handle success and failure, while progress reports
 * are ignored unless overridden.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.io.IOException;

public abstract class DownloadCallback2 {
  public void onProgress(HttpCall call, long current, long total) {
  }

  public abstract void onSuccess(HttpCall call, HttpResponse response);

  public abstract void onFailure(HttpCall call, IOException exception);
}
