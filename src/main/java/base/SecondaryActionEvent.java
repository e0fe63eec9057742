package base;

/**
 * Singleton UI event for the secondary action; INSTANCE is the only one.
 */
public final class SecondaryActionEvent extends UiEvent {
    public static final SecondaryActionEvent INSTANCE = new SecondaryActionEvent();

    private SecondaryActionEvent() {
        super(0);
    }
}
