/*
 * Integer keyframe animation whose createValueProvider builds an IntegerKeyframeAnimation over the
 * same keyframes list.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation2 extends KeyframeAnimation<Integer, Integer> {

    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createValueProvider() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
