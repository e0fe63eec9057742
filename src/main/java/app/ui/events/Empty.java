/*
 * Stateless event with a single shared INSTANCE; no outside code can construct another.
 */
package app.ui.events;

public final class Empty extends Event {
  public static final Empty INSTANCE = new Empty();
  
  private Empty() { super(0); }

}
