/*
 * Describes one segment of an animation: a start and end value, the interpolators that shape the
 * change between them, and where the segment sits on the timeline. startProgress and endProgress
 * are frame numbers on the AnimationComposition. getStartProgress and getEndProgress turn them
 * into 0–1 fractions of the composition's frame range and cache the results. A keyframe with no
 * composition spans 0 to 1.
 */
package app.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.animation.AnimationComposition;
import app.values.KeyframeValue;

public class Keyframe {
  public final AnimationComposition startFrame;
  public final Object startValue;
  public Object endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final float startProgress;
  public Float endProgress;
  /**
   * Cached fractions. Float.MIN_VALUE, the smallest positive float, marks them as not yet
   * computed, and the getters fill them on their first call.
   */
  public float linearEnd = Float.MIN_VALUE;
  public float linearStart = Float.MIN_VALUE;
  public float startValueFloat = -3987645.8f;
  public float endValueFloat = -3987645.8f;
  public int startFrameInt = 784923401;
  public int endFrameInt = 784923401;
  public PointF pathStart = null;
  public PointF pathEnd = null;

  /**
   * Single-interpolator form, where one curve shapes the whole value.
   */
  public Keyframe(
    AnimationComposition startFrame,
    Object startValue,
    Object endValue,
    Interpolator interpolator,
    float startProgress,
    Float endProgress
  ) {
    this.startFrame = startFrame;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startProgress = startProgress;
    this.endProgress = endProgress;
  }


  /**
   * Split form, where x and y ease separately. endProgress starts null, so a getEndProgress call
   * made before endProgress is assigned caches 1.
   */
  public Keyframe(
    AnimationComposition startFrame,
    Object startValue,
    Object endValue,
    Interpolator xInterpolator,
    Interpolator yInterpolator,
    float startProgress
  ) {
    this.startFrame = startFrame;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.endProgress = null;
    this.startProgress = startProgress;
  }

  public Keyframe(
    AnimationComposition startFrame,
    PointF startValue,
    PointF endValue,
    Interpolator interpolator,
    Interpolator xInterpolator,
    Interpolator yInterpolator,
    float startProgress,
    Float endProgress
  ) {
    this.startFrame = startFrame;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startProgress = startProgress;
    this.endProgress = endProgress;
  }

  /**
   * Constant keyframe: start and end hold the same value and there is no composition, so the
   * getters return 0 and 1.
   */
  public Keyframe(Object value) {
    this.startFrame = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startProgress = Float.MIN_VALUE;
    this.endProgress = Float.MAX_VALUE;
  }

  /**
   * Keyframe from two values with no composition and no interpolators, spanning 0 to 1.
   */
  public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
    this.startFrame = null;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startProgress = Float.MIN_VALUE;
    this.endProgress = Float.MAX_VALUE;
  }

  public final float getEndProgress() {
    if (this.startFrame == null) {
      return 1.0f;
    }
    if (this.linearEnd == Float.MIN_VALUE) {
      if (this.endProgress == null) {
        this.linearEnd = 1.0f;
      } else {
        // Example with composition frames 0 to 100, startProgress 25 and endProgress 75: the start
        // fraction 0.25 plus (75 - 25) / 100 = 0.5 gives 0.75.
        float startProgress = getStartProgress();
        float end = this.endProgress;
        float start = this.startProgress;
        AnimationComposition composition = this.startFrame;
        this.linearEnd = ((end - start) / (composition.endFrame - composition.startFrame)) + startProgress;
      }
    }
    return this.linearEnd;
  }

  public final float getStartProgress() {
    if (this.startFrame == null) {
      return 0.0f;
    }
    if (this.linearStart == Float.MIN_VALUE) {
      float start = this.startProgress;
      AnimationComposition composition = this.startFrame;
      // Gives the fraction of the composition's range, so frame 25 in 0..100 gives 0.25. If the
      // start and end frames are equal, the float division gives infinity or NaN instead of
      // throwing.
      this.linearStart = (start - composition.startFrame) / (composition.endFrame - composition.startFrame);
    }
    return this.linearStart;
  }

  /**
   * True only when all three interpolators are null, as in keyframes built by the last two
   * constructors.
   */
  public final boolean hasNoInterpolator() {
    return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
  }

  @Override
  public final String toString() {
    return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startProgress + ", endFrame=" + this.endProgress + ", interpolator=" + this.interpolator + '}';
  }
}
