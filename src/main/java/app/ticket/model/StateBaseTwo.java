package app.ticket.model;

/**
 * Abstract base whose public int constructor ignores its argument and delegates to the protected
 * no-arg one.
 */
public abstract class StateBaseTwo {
    public StateBaseTwo(int i) {
        this();
    }

    protected StateBaseTwo() {}
}
