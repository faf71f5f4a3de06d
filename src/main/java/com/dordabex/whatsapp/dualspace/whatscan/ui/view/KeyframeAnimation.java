/*
 * Base for Lottie values given by keyframes; subclasses turn the stored list into a playing
 * animation.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** An animatable value given by keyframes; createValueProvider makes the animation that plays them. */
public abstract class KeyframeAnimation<V, O> {
    /**
     * Kept as given, not copied.
     */
    public final List<Keyframe<V>> keyframes;

    public KeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation<V, O> createValueProvider();
}
