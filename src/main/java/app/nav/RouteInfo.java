/*
 * Holds three route strings; loading the class also builds and discards a RouteInfoCompanion.
 */
package app.nav;

public final class RouteInfo {
  public String routeName;
  public String routeTitle;
  public String routePath;

  static {
    new RouteInfoCompanion(0);
  }
}
