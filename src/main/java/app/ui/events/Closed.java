/*
 * Stateless event with one shared INSTANCE; the private constructor blocks other instances.
 */
package app.ui.events;

public final class Closed extends Event {
  public static final Closed INSTANCE = new Closed();
  
  private Closed() { super(0); }

}
