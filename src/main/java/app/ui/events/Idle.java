/*
 * Stateless event exposed through one shared INSTANCE; the private constructor blocks more.
 */
package app.ui.events;

public final class Idle extends Event {
  public static final Idle INSTANCE = new Idle();
  
  private Idle() { super(0); }

}
