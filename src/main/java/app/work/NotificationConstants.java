package app.work;

/**
 * Empty final class; its public constructor discards the int and delegates to the private one.
 */
public final class NotificationConstants {
    private NotificationConstants() {
    }

    public NotificationConstants(int i) {
        this();
    }
}
