/*
 * Mutable width-by-height pair. The no-argument constructor gives 1x1, and toString prints a form
 * such as 2.0x3.0.
 */
package app.keyframe;

public final class Size2 {
  public Size2() {
    this(1f, 1f);
  }

  public Size2(float width, float height) {
    this.width = width;
    this.height = height;
  }

  public float width;
  public float height;

  @Override
  public final String toString() {
    return width + "x" + height;
  }
}
