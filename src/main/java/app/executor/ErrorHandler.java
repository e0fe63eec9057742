/*
 * Callback for throwables raised by tasks. DEFAULT is one HandlerRegistry, created when the
 * interface initializes and shared by every ExecutorBuilder.
 */
package app.executor;

public interface ErrorHandler {
    static HandlerRegistry createDefault() {
        IgnoringErrorHandler enumEntries0 = new IgnoringErrorHandler();
        HandlerRegistry enumEntries = new HandlerRegistry();
        ThrowingErrorHandler enumEntries2 = new ThrowingErrorHandler();
        return enumEntries;
    }

    HandlerRegistry DEFAULT = createDefault();

    void handle(Throwable th);
}
