package app.nav;

/**
 * Instances come only through the int overload, whose value is ignored.
 */
public final class CompanionToken {
  // Marker overload; delegates to the private constructor.
  public CompanionToken(int marker) {
    this();
  }

  private CompanionToken() { }
}
