package app.async;

/**
 * Settings of the transaction tasks: how long one may run before it is abandoned.
 */
public final class TaskSettings {
    public static final long TIMEOUT_MS = 30_000L;

    public TaskSettings() {
    }
}
