package base;

/**
 * Singleton UI event for the primary action; INSTANCE is the only one.
 */
public final class PrimaryActionEvent extends UiEvent {
    public static final PrimaryActionEvent INSTANCE = new PrimaryActionEvent();

    private PrimaryActionEvent() {
        super(0);
    }
}
