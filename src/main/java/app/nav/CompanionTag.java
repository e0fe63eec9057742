package app.nav;

/**
 * Only the int constructor is public, and its argument goes unused.
 */
public final class CompanionTag {
  // Marker overload; delegates to the private constructor.
  public CompanionTag(int marker) {
    this();
  }

  private CompanionTag() { }
}
