package app.ticket.model;

/**
 * One shared ErrorState value, a StateBase subclass with a private constructor.
 */
public final class ErrorState extends StateBase {
    private ErrorState() {
        super(0);
    }

    public static final ErrorState instance = new ErrorState();
}
