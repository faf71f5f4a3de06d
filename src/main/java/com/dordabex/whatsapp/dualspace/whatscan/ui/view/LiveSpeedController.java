/*
 * Holds playback-speed bounds and the live offset target for a player, with every time value using
 * one unset sentinel. updateTargetOffset derives the effective target from the configured value,
 * an optional override and optional min and max limits. Whenever that target changes, it clears
 * the smoothing state and the last update time.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class LiveSpeedController implements PlaybackSpeedControl {
    public final long targetOffsetUs;
    public final long maxAllowedOffsetUs;
    public final float proportionalControlFactor;
    public long configuredTargetOffsetUs;
    public long overrideTargetOffsetUs;
    public long minOffsetLimitUs;
    public long maxOffsetLimitUs;
    public float minPlaybackSpeed;
    public float maxPlaybackSpeed;
    public float currentPlaybackSpeed;
    public long lastUpdateTimeMs;
    public long currentTargetOffsetUs;
    public long idealTargetOffsetUs;
    public long smoothedOffsetUs;
    public long smoothedOffsetDeviationUs;

    // -9223372036854775807L marks an unset time value.
    public LiveSpeedController(float minPlaybackSpeed, float maxPlaybackSpeed, long minTargetOffsetUs, float offsetFeedbackGain, long targetOffsetUs, long maxAllowedOffsetUs, float proportionalControlFactor, LiveSpeedController.Config liveSpeedControlConfig) {
        this.targetOffsetUs = targetOffsetUs;
        this.maxAllowedOffsetUs = maxAllowedOffsetUs;
        this.proportionalControlFactor = proportionalControlFactor;
        this.configuredTargetOffsetUs = -9223372036854775807L;
        this.overrideTargetOffsetUs = -9223372036854775807L;
        this.minOffsetLimitUs = -9223372036854775807L;
        this.maxOffsetLimitUs = -9223372036854775807L;
        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
        this.currentPlaybackSpeed = 1.0f;
        this.lastUpdateTimeMs = -9223372036854775807L;
        this.currentTargetOffsetUs = -9223372036854775807L;
        this.idealTargetOffsetUs = -9223372036854775807L;
        this.smoothedOffsetUs = -9223372036854775807L;
        this.smoothedOffsetDeviationUs = -9223372036854775807L;
    }

    /**
     * Call this after changing the configured, override or limit fields, because nothing else in
     * this class recomputes currentTargetOffsetUs; the early return keeps the smoothing state when
     * the result is the same.
     */
    public final void updateTargetOffset() {
        long offsetUs = this.configuredTargetOffsetUs;
        // With no configured target the result is unset, even if an override or limits are set.
        if (offsetUs != -9223372036854775807L) {
            long overrideUs = this.overrideTargetOffsetUs;
            if (overrideUs != -9223372036854775807L) {
                offsetUs = overrideUs;
            }
            // Min is applied before max, so crossed limits let max win: configured 5,000,000 with
            // min 6,000,000 and max 4,000,000 becomes 6,000,000 and then ends at 4,000,000.
            long minUs = this.minOffsetLimitUs;
            if (minUs != -9223372036854775807L && offsetUs < minUs) {
                offsetUs = minUs;
            }
            long maxUs = this.maxOffsetLimitUs;
            if (maxUs != -9223372036854775807L && offsetUs > maxUs) {
                offsetUs = maxUs;
            }
        } else {
            offsetUs = -9223372036854775807L;
        }
        if (this.currentTargetOffsetUs == offsetUs) {
            return;
        }
        // Both the current and the ideal target restart from the new value, so no smoothed offset,
        // deviation or update time from the old target carries over.
        this.currentTargetOffsetUs = offsetUs;
        this.idealTargetOffsetUs = offsetUs;
        this.smoothedOffsetUs = -9223372036854775807L;
        this.smoothedOffsetDeviationUs = -9223372036854775807L;
        this.lastUpdateTimeMs = -9223372036854775807L;
    }

    /** Settings for the speed control. */
    public static final class Config {
    }
}
