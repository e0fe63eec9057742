package app.nav;

/**
 * Mutable holder for one boolean flag, which is false until set.
 */
public final class FlagHolder {
  public boolean enabled;
}
