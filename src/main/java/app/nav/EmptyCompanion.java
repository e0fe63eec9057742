package app.nav;

/**
 * The int overload is the only public way in; the value is ignored.
 */
public final class EmptyCompanion {
  // Marker overload; delegates to the private constructor.
  public EmptyCompanion(int marker) {
    this();
  }

  private EmptyCompanion() { }
}
