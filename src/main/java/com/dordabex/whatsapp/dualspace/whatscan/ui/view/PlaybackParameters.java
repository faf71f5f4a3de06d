/*
 * Immutable, checked-positive pair of playback speed and pitch, with two key strings from
 * Util.intToKey and equality by value.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public final class PlaybackParameters implements BundleConvertible {

    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0F, 1.0F);

    public static final String FIELD_SPEED = Util.intToKey(0);
    public static final String FIELD_PITCH = Util.intToKey(1);

    public final float speed;
    public final float pitch;

    /**
     * Speed in thousandths, rounded: a speed of 1.5 gives 1500, and 0.0004 gives 0.
     */
    public final int scaledSpeed;

    public PlaybackParameters(@FloatRange(from = 0, fromInclusive = false) float speed, @FloatRange(from = 0, fromInclusive = false) float pitch) {
        // Zero, negative and NaN values all make this test false, since NaN > 0 is false.
        CoreUtils.Helpers.checkArgument(speed > 0);
        CoreUtils.Helpers.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        this.scaledSpeed = Math.round(speed * 1000);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) obj;
        // scaledSpeed is not compared because it is derived from speed.
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Raw bits agree with the == test in equals because construction rules out NaN and zeros.
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    @Override
    public String toString() {
        return Util.format("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
    }
}
