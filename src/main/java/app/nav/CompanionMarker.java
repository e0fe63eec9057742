package app.nav;

/**
 * Only the int constructor is public, and its argument is never read.
 */
public final class CompanionMarker {
  // Marker overload; delegates to the private constructor.
  public CompanionMarker(int marker) {
    this();
  }

  private CompanionMarker() { }
}
