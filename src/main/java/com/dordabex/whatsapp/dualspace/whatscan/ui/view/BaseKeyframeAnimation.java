/*
 * A base for keyframe animations. Subclasses compute the value within one keyframe, while this
 * class finds the keyframe that contains progress and how far progress is through it.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animates a value of type A through keyframes of K; progress runs from 0 to 1. */
public abstract class BaseKeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;
    public KeyframeValueCallback<A> valueCallback;
    public float progress;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    /** The value at keyframeProgress (0..1) within the given keyframe. */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    /** How far progress is through the keyframe it falls in, ignoring that keyframe's interpolator. */
    public float getLinearCurrentKeyframeProgress() {
        // Keyframes are tried in list order, and the first one that contains progress wins.
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                float start = keyframe.getStartProgress();
                float end = keyframe.getEndProgress();
                // Static or zero-length keyframes give 0, which also avoids dividing by zero. For
                // start 0.2, end 0.6 and progress 0.5, the result is 0.3 / 0.4 = 0.75.
                return keyframe.isStatic() || end == start ? 0f : (progress - start) / (end - start);
            }
        }
        // 0 when no keyframe contains progress, including when the list is empty.
        return 0f;
    }
}
