/*
 * Contract a keyframe animation uses to find the keyframe covering a progress and to tell whether
 * anything changed.
 */
package app.animation;

import app.keyframe.Keyframe;

public interface KeyframeSet {
    Keyframe getCurrentKeyframe();

    float getEndProgress();

    float getStartProgress();

    boolean isEmpty();

    boolean setProgress(float f);

    boolean update(float f);
}
