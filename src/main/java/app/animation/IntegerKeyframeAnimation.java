/*
 * Integer counterpart of the float animation: the keyframe's Integer start and end values, or the
 * value callback's answer, become an Integer for the given progress.
 */
package app.animation;

import app.keyframe.Keyframe;
import app.keyframe.ValueProvider;

import java.util.List;

import app.utils.ColorUtils;
import app.utils.MathUtils;

public final class IntegerKeyframeAnimation extends PropertyKeyframeAnimation {
    @Override // app.animation.BaseKeyframeAnimation
    public final Object getValueAt(Keyframe keyframe, float f) {
        return Integer.valueOf(getIntValue(keyframe, f));
    }

    public final int getIntValue(Keyframe keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueProvider valueProvider = this.valueCallback;
        Object obj = keyframe.startValue;
        if (valueProvider != null) {
            // Same callback contract as the float animation: a null result falls back to the
            // keyframe values.
            Integer num = (Integer) valueProvider.getValueAt(keyframe.startProgress, keyframe.endProgress, (Integer) obj, (Integer) keyframe.endValue, f, getLinearProgress(), this.progress);
            if (num != null) {
                return num.intValue();
            }
        }
        // Progress is clamped to 0..1 first, so an interpolator that overshoots to 1.2 is passed
        // on as 1; unlike the float animation, nothing is cached on the keyframe.
        return ColorUtils.evaluate(MathUtils.clamp(f, 0.0f, 1.0f), ((Integer) obj).intValue(), ((Integer) keyframe.endValue).intValue());
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }
}
