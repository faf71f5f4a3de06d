/*
 * Picks the args creator by an int tag read from the bundle and returns what that creator
 * rebuilds.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Bundle;

/** Rebuilds args by the type tag stored under ARG_KEY (1: PercentBundleArgs). */
public final class BaseBundleArgsCreator implements BundleConvertible.Creator<BaseBundleArgs> {
    public static final BaseBundleArgsCreator INSTANCE = new BaseBundleArgsCreator();

    @Override
    public BaseBundleArgs fromBundle(Bundle bundle) {
        // A missing tag reads as -1. Like every tag other than 1, it ends in
        // IllegalArgumentException.
        int type = bundle.getInt(BaseBundleArgs.ARG_KEY, -1);
        if (type == 1) {
            return PercentBundleArgs.CREATOR.fromBundle(bundle);
        }
        throw new IllegalArgumentException("Unknown args type: " + type);
    }
}
