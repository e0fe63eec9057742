/*
 * Keyframe set over two or more keyframes that tracks which keyframe covers the current progress.
 * update moves to another keyframe, found by findKeyframe, only when the progress leaves the
 * current keyframe's range. setProgress remembers the last keyframe and progress pair, so the
 * animation can skip recomputing its value.
 */
package app.animation;

import app.keyframe.Keyframe;

import java.util.List;

public final class ListKeyframeSet implements KeyframeSet {
    public final List keyframes;
    /**
     * lastKeyframe and currentProgress hold what setProgress saw last; the null and -1 start
     * values make the first call report a change.
     */
    public Keyframe lastKeyframe = null;
    public Keyframe currentKeyframe;
    public float currentProgress = -1.0f;

    public ListKeyframeSet(List list) {
        this.keyframes = list;
        // currentKeyframe is still null here, so the search skips nothing.
        this.currentKeyframe = findKeyframe(0.0f);
    }

    /**
     * Search order: the last keyframe if the progress is at or past its start, then the middle
     * keyframes from the back, skipping the current one, then the first as a fallback. With ranges
     * [0,0.3), [0.3,0.6) and [0.6,1], 0.7 returns the last, 0.4 the middle and 0.1 the first.
     */
    public final Keyframe findKeyframe(float f) {
        List list = this.keyframes;
        Keyframe keyframe = (Keyframe) list.get(list.size() - 1);
        if (f >= keyframe.getStartProgress()) {
            return keyframe;
        }
        for (int i = list.size() - 2; i >= 1; i--) {
            Keyframe candidate = (Keyframe) list.get(i);
            if (this.currentKeyframe != candidate && f >= candidate.getStartProgress() && f < candidate.getEndProgress()) {
                return candidate;
            }
        }
        return (Keyframe) list.get(0);
    }

    // Returns true when neither the keyframe nor the progress changed since the last call.
    @Override // app.animation.KeyframeSet
    public final boolean setProgress(float f) {
        Keyframe last = this.lastKeyframe;
        Keyframe current = this.currentKeyframe;
        if (last == current && this.currentProgress == f) {
            return true;
        }
        this.lastKeyframe = current;
        this.currentProgress = f;
        return false;
    }

    @Override // app.animation.KeyframeSet
    public final Keyframe getCurrentKeyframe() {
        return this.currentKeyframe;
    }

    @Override // app.animation.KeyframeSet
    public final boolean update(float f) {
        Keyframe keyframe = this.currentKeyframe;
        // Leaving the range, including reaching its end exactly, switches keyframes and always
        // reports a change; staying inside reports a change only for an interpolated keyframe.
        if (f < keyframe.getStartProgress() || f >= keyframe.getEndProgress()) {
            this.currentKeyframe = findKeyframe(f);
            return true;
        }
        return !this.currentKeyframe.hasNoInterpolator();
    }

    @Override // app.animation.KeyframeSet
    public final float getEndProgress() {
        List list = this.keyframes;
        return ((Keyframe) list.get(list.size() - 1)).getEndProgress();
    }

    @Override // app.animation.KeyframeSet
    public final float getStartProgress() {
        return ((Keyframe) this.keyframes.get(0)).getStartProgress();
    }

    @Override // app.animation.KeyframeSet
    public final boolean isEmpty() {
        return false;
    }
}
