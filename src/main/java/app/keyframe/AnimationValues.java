/*
 * Mutable set of interpolation inputs: the current progress, start and end values, progress bounds
 * and x/y coordinates.
 */
package app.keyframe;

public final class AnimationValues {
  public float progress;
  public float endProgress;
  public float startProgress;
  public Object endValue;
  public Object startValue;
  public float x;
  public float y;
}
