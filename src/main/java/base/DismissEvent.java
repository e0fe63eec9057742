package base;

/**
 * Singleton UI event for a dismiss; INSTANCE is its only instance.
 */
public final class DismissEvent extends UiEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();

    private DismissEvent() {
        super(0);
    }
}
