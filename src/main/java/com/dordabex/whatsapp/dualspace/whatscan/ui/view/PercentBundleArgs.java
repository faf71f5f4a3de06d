/*
 * Value holder for a single percentage, compared and hashed by that float alone.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class PercentBundleArgs extends BaseBundleArgs {
    public static final String FIELD_PERCENT = Util.intToKey(1);
    public static final BundleConvertible.Creator<PercentBundleArgs> CREATOR = BundleArgsFactory.INSTANCE;

    public final float percent;

    /**
     * -1 lies outside the range checked below, so this constructor is the only way to get it.
     */
    public PercentBundleArgs() {
        this.percent = -1.0f;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PercentBundleArgs)) {
            return false;
        }
        PercentBundleArgs other = (PercentBundleArgs)obj;
        return this.percent == other.percent;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {this.percent});
    }

    public PercentBundleArgs(@FloatRange(from = 0.0, to = 100.0) float percent) {
        // Bounds are inclusive: 0 and 100 pass, while 100.5 or any negative value is rejected, and
        // NaN fails both comparisons so it is rejected too.
        CoreUtils.Helpers.checkArgument(percent >= 0.0f && percent <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }
}
