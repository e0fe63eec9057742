/*
 * Callback contract that receives each Event passed to it.
 */
package app.events;

public interface Listener {
    void onEvent(Event event);
}
