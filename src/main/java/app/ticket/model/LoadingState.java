package app.ticket.model;

/**
 * One shared LoadingState value, a StateBaseTwo subclass with a private constructor.
 */
public final class LoadingState extends StateBaseTwo {
    private LoadingState() {
        super(0);
    }

    public static final LoadingState instance = new LoadingState();
}
