package app.ticket.model;

/**
 * One shared SuccessState value, a StateBase subclass with a private constructor.
 */
public final class SuccessState extends StateBase {
    private SuccessState() {
        super(0);
    }

    public static final SuccessState instance = new SuccessState();
}
