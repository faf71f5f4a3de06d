package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public abstract class BaseBundleArgs implements BundleConvertible {
  /**
   * Subclasses store their type tag under this key; PercentBundleArgs requires the tag 1.
   */
  public static final String ARG_KEY = Util.intToKey(0);
  public static final BundleConvertible.Creator<BaseBundleArgs> CREATOR = BaseBundleArgsCreator.INSTANCE;
}
