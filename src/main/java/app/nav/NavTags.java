/*
 * Holds the integer id constant nav_controller_view_tag; the private constructor blocks
 * instantiation.
 */
package app.nav;

public final class NavTags {
  public static final int nav_controller_view_tag = 2131362956;

  private NavTags() { }
}
