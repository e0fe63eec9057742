/*
 * Decorates another value provider: each Float it returns is multiplied by 2.55, so 40 becomes
 * 102, and a null passes through as null.
 */
package app.animation;

import app.keyframe.AnimationValues;
import app.keyframe.ValueProvider;

// Scales a 0..100 percentage from the wrapped callback to the 0..255 range.
public final class PercentValueCallback extends ValueProvider {
    public final ValueProvider wrappedCallback;

    public PercentValueCallback(ValueProvider valueProvider) {
        this.wrappedCallback = valueProvider;
    }

    @Override // app.keyframe.ValueProvider
    public final Object getValue(AnimationValues animationValues) {
        // The wrapped result must be a Float or null; any other type fails the cast.
        Float f = (Float) this.wrappedCallback.getValue(animationValues);
        return f == null ? null : Float.valueOf(f.floatValue() * 2.55f);
    }
}
