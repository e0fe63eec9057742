/*
 * Base of the UI events; the int constructor ignores its argument.
 */
package app.ui.events;

public abstract class Event {
  public Event(int i) {
    this();
  }

  protected Event() {}
}
