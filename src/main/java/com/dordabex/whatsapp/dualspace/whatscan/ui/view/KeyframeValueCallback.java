/*
 * Lets a caller override a Lottie value per frame from the keyframe bounds and progress.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/** Replaces an animated value: returns the value to use, or null to keep the animation's own. */
public interface KeyframeValueCallback<T> {
    T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
                       float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress);
}
