package handlers;

/**
 * Receives the clicks of a data-binding class's views. sourceId is the number the binding gave the
 * view's ClickCallback, so one handler can tell its views apart.
 */
public interface ClickHandler {
    void onClick(int sourceId);
}
