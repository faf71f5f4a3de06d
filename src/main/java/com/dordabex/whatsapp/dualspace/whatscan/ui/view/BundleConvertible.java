/*
 * Marks bundle-backed values, each paired with a Creator that rebuilds instances from a Bundle.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Bundle;

/** A value that can be rebuilt from a Bundle by its Creator. */
public interface BundleConvertible {
    interface Creator<T extends BundleConvertible> {
        T fromBundle(Bundle bundle);
    }
}
