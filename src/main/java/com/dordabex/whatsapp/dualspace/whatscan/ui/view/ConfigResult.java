/*
 * AutoValue value type holding an optional config, token, message, status and error message; any
 * of them may be null, and Status is OK or BAD_CONFIG.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConfigResult {

  @Nullable
  public abstract ConfigData config();

  @Nullable
  public abstract String token();

  @Nullable
  public abstract String message();

  @Nullable
  public abstract Status status();

  @Nullable
  public abstract String errorMessage();

  public enum Status {
    OK,
    BAD_CONFIG
  }
}
