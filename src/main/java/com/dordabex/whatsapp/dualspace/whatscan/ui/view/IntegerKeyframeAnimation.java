/*
 * Supplies integer values for a Lottie keyframe animation. A registered value callback may
 * override each frame's value. Otherwise, the value is interpolated linearly between the
 * keyframe's start and end values.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.core.math.MathUtils;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }

    public int getIntValue(Keyframe<Integer> keyframe, float f) {
        Integer num = keyframe.startValue;
        // Both ends are required because either path needs them; a keyframe with a missing value
        // stops the animation with an exception.
        if (num == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        KeyframeValueCallback<Integer> lottieValueCallback = this.valueCallback;
        if (lottieValueCallback != null) {
            Float f2 = keyframe.endFrame;
            // The callback is consulted only when the keyframe has an end frame. If it returns
            // null, the value falls back to interpolation.
            if (f2 != null) {
                Integer num2 = (Integer) lottieValueCallback.getValueInternal(keyframe.startFrame, f2.floatValue(), num, keyframe.endValue, f, getLinearCurrentKeyframeProgress(), progress);
                if (num2 != null) {
                    return num2.intValue();
                }
            }
        }
        // Progress is clamped to 0..1 before interpolating. For example, start 10, end 20 and f
        // 0.25 give 12, since 12.5 is truncated to an int, while f 1.5 clamps to 1 and gives 20.
        return MiscUtils.lerp(num.intValue(), keyframe.endValue.intValue(), MathUtils.clamp(f, 0.0f, 1.0f));
    }
}
