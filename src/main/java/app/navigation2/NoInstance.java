/*
 * Holds no state; the int constructor ignores its argument and delegates to the private one.
 */
package app.navigation2;

public final class NoInstance {
  public NoInstance(int i) {
    this();
  }

  private NoInstance() {}
}
