/*
 * Float animation built on the shared keyframe logic: it turns a keyframe and an interpolated
 * progress into a Float, either from the value callback or by passing the keyframe's start and end
 * values to MathUtils.lerp.
 */
package app.animation;

import app.keyframe.Keyframe;
import app.keyframe.ValueProvider;

import java.util.List;

import app.utils.MathUtils;

public final class FloatKeyframeAnimation extends PropertyKeyframeAnimation {
    @Override // app.animation.BaseKeyframeAnimation
    public final Object getValueAt(Keyframe keyframe, float f) {
        return Float.valueOf(getFloatValueAt(keyframe, f));
    }

    /**
     * Computes straight from the current keyframe and the interpolated progress, without the
     * change check and cache that getValue uses.
     */
    public final float getFloatValue() {
        return getFloatValueAt(this.keyframeSet.getCurrentKeyframe(), getInterpolatedProgress());
    }

    public final float getFloatValueAt(Keyframe keyframe, float f) {
        // Both end values are required even when a callback is set, because the callback is given
        // them.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueProvider valueProvider = this.valueCallback;
        Object obj = keyframe.startValue;
        if (valueProvider != null) {
            // The callback gets the keyframe's range, both end values, the interpolated and linear
            // fractions and the raw progress; a null answer falls through to the keyframe values
            // instead of being returned.
            Float value = (Float) valueProvider.getValueAt(keyframe.startProgress, keyframe.endProgress, (Float) obj, (Float) keyframe.endValue, f, getLinearProgress(), this.progress);
            if (value != null) {
                return value.floatValue();
            }
        }
        // -3987645.8f marks a value that has not been cached yet.
        if (keyframe.startValueFloat == -3987645.8f) {
            // Unboxes once and stores the float on the keyframe, so later calls skip the Float
            // unboxing.
            keyframe.startValueFloat = ((Float) obj).floatValue();
        }
        float startValue = keyframe.startValueFloat;
        if (keyframe.endValueFloat == -3987645.8f) {
            keyframe.endValueFloat = ((Float) keyframe.endValue).floatValue();
        }
        return MathUtils.lerp(startValue, keyframe.endValueFloat, f);
    }

    public FloatKeyframeAnimation(List list) {
        super(list);
    }
}
