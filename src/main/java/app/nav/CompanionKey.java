package app.nav;

/**
 * Only the int constructor is public; its argument is never read.
 */
public final class CompanionKey {
  // Marker overload; delegates to the private constructor.
  public CompanionKey(int marker) {
    this();
  }

  private CompanionKey() { }
}
