/*
 * Turns a list of keyframes into a value that follows a progress position. setProgress clamps the
 * position to the keyframe set's range and lets the set move to the keyframe that covers it. It
 * notifies the registered listeners when the set reports a change. getValue then reads the current
 * keyframe and asks the subclass for the value at the interpolated progress. While no value
 * callback is set, getValue reuses the cached value when the set reports that neither keyframe nor
 * progress moved.
 */
package app.animation;

import android.animation.TimeInterpolator;

import app.keyframe.Keyframe;
import app.keyframe.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation {
    /**
     * Last result of getValue, returned as it is while the keyframe set reports no change and no
     * value callback is set.
     */
    public Object cachedValue = null;
    public final KeyframeSet keyframeSet;
    /**
     * A -1 in maxProgress or minProgress means the value has not yet been read from the keyframe
     * set; the first read fills it in.
     */
    public float maxProgress;
    public float minProgress;
    public final ArrayList listeners = new ArrayList(1);
    /**
     * While true, getLinearProgress reports 0 whatever the position.
     */
    public boolean dirty = false;
    public float progress = 0.0f;
    public ValueProvider valueCallback;

    /**
     * Picks the keyframe set by count: none gives an empty set, on which setProgress does nothing;
     * one gives a single-keyframe set; two or more give a list set.
     */
    public BaseKeyframeAnimation(List list) {
        if (list.isEmpty()) {
            this.keyframeSet = new EmptyKeyframeSet(0);
        } else if (list.size() == 1) {
            this.keyframeSet = new SingleKeyframeSet(list);
        } else {
            this.keyframeSet = new ListKeyframeSet(list);
        }
        this.minProgress = -1.0f;
        this.maxProgress = -1.0f;
    }

    public final void addListener(AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }

    public float getMaxProgress() {
        if (this.maxProgress == -1.0f) {
            this.maxProgress = this.keyframeSet.getEndProgress();
        }
        return this.maxProgress;
    }

    /**
     * Returns zero when there is no current keyframe or it has no interpolator; otherwise the
     * keyframe's interpolator maps the linear fraction, so easing happens here and not in
     * getLinearProgress.
     */
    public final float getInterpolatedProgress() {
        Keyframe currentKeyframe = this.keyframeSet.getCurrentKeyframe();
        if (currentKeyframe != null && !currentKeyframe.hasNoInterpolator()) {
            return currentKeyframe.interpolator.getInterpolation(getLinearProgress());
        }
        return 0.0f;
    }

    public final float getLinearProgress() {
        if (this.dirty) {
            return 0.0f;
        }
        Keyframe currentKeyframe = this.keyframeSet.getCurrentKeyframe();
        // Fraction of the way through the current keyframe: progress 0.5 in a keyframe spanning
        // 0.25 to 0.75 gives (0.5 - 0.25) / 0.5 = 0.5. A current keyframe must exist, so an empty
        // set throws from its getCurrentKeyframe here.
        return currentKeyframe.hasNoInterpolator() ? 0.0f : (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    public Object getValue() {
        float linearProgress = getLinearProgress();
        ValueProvider valueProvider = this.valueCallback;
        KeyframeSet keyframeSet = this.keyframeSet;
        // Because of the short-circuit, the set's setProgress runs only when no callback is set.
        // It returns true when nothing moved since its last call, and then the cached value is
        // reused; with a callback the value is always recomputed.
        if (valueProvider == null && keyframeSet.setProgress(linearProgress)) {
            return this.cachedValue;
        }
        Keyframe currentKeyframe = keyframeSet.getCurrentKeyframe();
        TimeInterpolator xInterpolator = currentKeyframe.xInterpolator;
        TimeInterpolator yInterpolator;
        Object value;
        // When the keyframe has both x and y interpolators, each axis gets its own eased fraction
        // and the subclass must override getSplitValue; otherwise one interpolated progress feeds
        // getValueAt.
        if (xInterpolator != null && (yInterpolator = currentKeyframe.yInterpolator) != null) {
            value = getSplitValue(currentKeyframe, linearProgress, xInterpolator.getInterpolation(linearProgress), yInterpolator.getInterpolation(linearProgress));
        } else {
            value = getValueAt(currentKeyframe, getInterpolatedProgress());
        }
        this.cachedValue = value;
        return value;
    }

    public abstract Object getValueAt(Keyframe keyframe, float f);

    /**
     * Default for single-dimension animations; it is reached only for keyframes that carry both x
     * and y interpolators.
     */
    public Object getSplitValue(Keyframe keyframe, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    public void setProgress(float f) {
        KeyframeSet keyframeSet = this.keyframeSet;
        // An empty set has no keyframes, so progress stays as it is and no listener is told.
        if (keyframeSet.isEmpty()) {
            return;
        }
        if (this.minProgress == -1.0f) {
            this.minProgress = keyframeSet.getStartProgress();
        }
        float minProgress = this.minProgress;
        // Clamps into the start-to-end range: with a range of 0 to 1, an input of 1.3 becomes 1
        // and -0.2 becomes 0.
        if (f < minProgress) {
            if (minProgress == -1.0f) {
                this.minProgress = keyframeSet.getStartProgress();
            }
            f = this.minProgress;
        } else if (f > getMaxProgress()) {
            f = getMaxProgress();
        }
        if (f == this.progress) {
            return;
        }
        this.progress = f;
        // Listeners hear only when the set reports a keyframe switch or an interpolated keyframe.
        if (keyframeSet.update(f)) {
            notifyListeners();
        }
    }

    public final void setValueCallback(ValueProvider valueProvider) {
        ValueProvider previous = this.valueCallback;
        if (previous != null) {
            previous.getClass();
        }
        this.valueCallback = valueProvider;
    }
}
