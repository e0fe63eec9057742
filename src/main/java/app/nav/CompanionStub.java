package app.nav;

/**
 * Only the int constructor is public; its argument is never read.
 */
public final class CompanionStub {
  // Marker overload; delegates to the private constructor.
  public CompanionStub(int marker) {
    this();
  }

  private CompanionStub() { }
}
