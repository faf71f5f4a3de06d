/*
 * Pairs an Android Context with a name; the static INSTANCES map holds such clients, keyed by
 * string.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.GuardedBy;

import java.util.HashMap;
import java.util.Map;

@AnyThread
public class ConfigStorageClient {
  @GuardedBy("ConfigStorageClient.class")
  public static final Map<String, ConfigStorageClient> INSTANCES = new HashMap<>();

  public final Context context;
  public final String name;

  public ConfigStorageClient(Context context, String name) {
    this.context = context;
    this.name = name;
  }
}
