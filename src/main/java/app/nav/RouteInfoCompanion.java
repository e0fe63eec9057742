package app.nav;

/**
 * The public int constructor ignores its argument; the no-arg one is private.
 */
public final class RouteInfoCompanion {
  // Marker overload; delegates to the private constructor.
  public RouteInfoCompanion(int marker) {
    this();
  }

  private RouteInfoCompanion() { }
}
