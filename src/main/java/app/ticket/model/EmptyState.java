package app.ticket.model;

/**
 * One shared EmptyState value, a StateBaseTwo subclass with a private constructor.
 */
public final class EmptyState extends StateBaseTwo {
    private EmptyState() {
        super(0);
    }

    public static final EmptyState instance = new EmptyState();
}
