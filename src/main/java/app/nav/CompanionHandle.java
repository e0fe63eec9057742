package app.nav;

/**
 * Construct through the int overload; its value has no effect.
 */
public final class CompanionHandle {
  // Marker overload; delegates to the private constructor.
  public CompanionHandle(int marker) {
    this();
  }

  private CompanionHandle() { }
}
