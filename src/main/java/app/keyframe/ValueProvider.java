/*
 * Supplies an animated value. getValueAt writes the frame inputs into one reused AnimationValues
 * and then calls getValue. By default getValue returns the fallback, and subclasses that override
 * it read the fields just written.
 */
package app.keyframe;

import app.animation.ConstantValue;

public class ValueProvider {
    public final AnimationValues values = new AnimationValues();
    public final Object fallback;

    public ValueProvider() {
        this.fallback = null;
    }

    public ValueProvider(ConstantValue m) {
        this.fallback = m;
    }

    /**
     * Returns the fallback whatever the inputs are; the fallback is null when the no-argument
     * constructor was used.
     */
    public Object getValue(AnimationValues animationValues) {
        return fallback;
    }

    public final Object getValueAt(float x, float y, Object minValue, Object maxValue, float progress, float startProgress, float endProgress) {
        // Every call overwrites this single shared instance before getValue reads it.
        AnimationValues animationValues = this.values;
        animationValues.x = x;
        animationValues.y = y;
        animationValues.startValue = minValue;
        animationValues.endValue = maxValue;
        animationValues.progress = progress;
        animationValues.startProgress = startProgress;
        animationValues.endProgress = endProgress;
        return getValue(animationValues);
    }
}
