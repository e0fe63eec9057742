/*
 * Stateless event with a single INSTANCE; other code cannot construct it.
 */
package app.ui.events;

public final class Paused extends Event {
  public static final Paused INSTANCE = new Paused();
  
  private Paused() { super(0); }

}
