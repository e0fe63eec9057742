package app.ticket.model;

/**
 * Abstract base whose public int constructor ignores its argument and delegates to the private
 * no-arg one.
 */
public abstract class StateBase {
    public StateBase(int i) {
        this();
    }

    private StateBase() {}
}
