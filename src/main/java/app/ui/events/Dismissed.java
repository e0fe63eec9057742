/*
 * Stateless event exposed as one INSTANCE; the private constructor blocks creating more.
 */
package app.ui.events;

public final class Dismissed extends Event {
  public static final Dismissed INSTANCE = new Dismissed();
  
  private Dismissed() { super(0); }

}
