/*
 * Keyframe set that holds one keyframe. Its current keyframe and range never change, update
 * reports a change whenever the keyframe is interpolated, and setProgress caches only the last
 * progress.
 */
package app.animation;

import app.keyframe.Keyframe;

import app.interpolator.InterpolatorWrapper;
import app.interpolator.Interpolator2;
import app.interpolator.LinearInterpolator2;
import app.interpolator.PathInterpolator;

import java.util.List;

public final class SingleKeyframeSet implements KeyframeSet {
    /**
     * Starts at -1 so the first setProgress reports a change, unless the second constructor
     * supplies a starting value.
     */
    public float currentProgress = -1.0f;
    public final Object keyframe;

    public SingleKeyframeSet(List list) {
        this.keyframe = (Keyframe) list.get(0);
    }

    public final Interpolator2 wrapInterpolator(Interpolator2 interpolator) {
        // Linear interpolators pass through unwrapped; any other is wrapped together with the
        // current progress as it stands at the call.
        return (interpolator instanceof LinearInterpolator2) ? interpolator : new InterpolatorWrapper(this.currentProgress, interpolator);
    }

    @Override // app.animation.KeyframeSet
    public final boolean setProgress(float f) {
        // Returns true for a repeat of the previous progress, which lets the animation reuse its
        // cached value.
        if (this.currentProgress == f) {
            return true;
        }
        this.currentProgress = f;
        return false;
    }

    @Override // app.animation.KeyframeSet
    public final Keyframe getCurrentKeyframe() {
        return (Keyframe) this.keyframe;
    }

    @Override // app.animation.KeyframeSet
    public final boolean update(float f) {
        // No range check is needed here, because with only one keyframe the progress cannot move
        // into another.
        return !((Keyframe) this.keyframe).hasNoInterpolator();
    }

    @Override // app.animation.KeyframeSet
    public final float getEndProgress() {
        return ((Keyframe) this.keyframe).getEndProgress();
    }

    @Override // app.animation.KeyframeSet
    public final float getStartProgress() {
        return ((Keyframe) this.keyframe).getStartProgress();
    }

    @Override // app.animation.KeyframeSet
    public final boolean isEmpty() {
        return false;
    }

    /**
     * Stores the path interpolator in the keyframe field and presets the progress.
     */
    public SingleKeyframeSet(PathInterpolator pathInterpolator, float f) {
        this.keyframe = pathInterpolator;
        this.currentProgress = f;
    }
}
