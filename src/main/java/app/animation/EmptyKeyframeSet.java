/*
 * Keyframe set that stands for no keyframes. It reports itself empty, spans 0 to 1 and never
 * reports a change from update. getCurrentKeyframe and setProgress throw, so callers must check
 * isEmpty first, as BaseKeyframeAnimation.setProgress does.
 */
package app.animation;

import app.keyframe.Keyframe;

public final class EmptyKeyframeSet implements KeyframeSet {
    private EmptyKeyframeSet() {
    }

    /**
     * The int argument is ignored.
     */
    public EmptyKeyframeSet(int i) {
        this();
    }

    @Override // app.animation.KeyframeSet
    public final Keyframe getCurrentKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    @Override // app.animation.KeyframeSet
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override // app.animation.KeyframeSet
    public final float getStartProgress() {
        return 0.0f;
    }

    @Override // app.animation.KeyframeSet
    public final boolean isEmpty() {
        return true;
    }

    @Override // app.animation.KeyframeSet
    public final boolean setProgress(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override // app.animation.KeyframeSet
    public final boolean update(float f) {
        return false;
    }
}
