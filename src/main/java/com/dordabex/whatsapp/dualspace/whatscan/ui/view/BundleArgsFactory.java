package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Bundle;

public final class BundleArgsFactory implements BundleConvertible.Creator {
  public static final BundleArgsFactory INSTANCE = new BundleArgsFactory();

  @Override
  public final BundleConvertible fromBundle(Bundle bundle) {
    // the stored type tag has to be 1 for this kind of args
    CoreUtils.Helpers.checkArgument(bundle.getInt(BaseBundleArgs.ARG_KEY, -1) == 1);
    float percent = bundle.getFloat(PercentBundleArgs.FIELD_PERCENT, -1.0f);
    // -1.0f doubles as the "absent" marker, so a stored value of exactly -1.0f also comes back as
    // a no-argument PercentBundleArgs.
    return percent == -1.0f ? new PercentBundleArgs() : new PercentBundleArgs(percent);
  }
}
