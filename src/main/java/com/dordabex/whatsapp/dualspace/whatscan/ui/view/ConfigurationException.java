/*
 * Exception for configuration errors; its four constructors pass a message, plus an optional cause
 * and an optional int status, straight to BaseConfigException.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConfigurationException extends BaseConfigException {

  public ConfigurationException(@NonNull String message) {
    super(message);
  }

  public ConfigurationException(@NonNull String message, @Nullable Throwable cause) {
    super(message, cause);
  }

  public ConfigurationException(@NonNull String message, @NonNull int status) {
    super(message, status);
  }

  public ConfigurationException(@NonNull String message, @Nullable Throwable cause, @NonNull int status) {
    super(message, cause, status);
  }

}
