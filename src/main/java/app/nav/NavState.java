/*
 * Mutable navigation state: a back-stack index that defaults to -1, status flags and an
 * ItemStateBuilder it owns.
 */
package app.nav;

public final class NavState {
  public int backStackIndex = -1;
  public boolean active;
  public final ItemStateBuilder stateBuilder = new ItemStateBuilder();
  public boolean saved;
  public boolean restored;
}
