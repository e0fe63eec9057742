package app.ticket.model;

/**
 * One shared IdleState value, a StateBase subclass with a private constructor.
 */
public final class IdleState extends StateBase {
    private IdleState() {
        super(0);
    }

    public static final IdleState instance = new IdleState();
}
