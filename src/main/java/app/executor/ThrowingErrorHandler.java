/*
 * Error handler that rethrows every throwable wrapped in a RuntimeException.
 */
package app.executor;

public final class ThrowingErrorHandler implements ErrorHandler {
    @Override
    public final void handle(Throwable th) {
        throw new RuntimeException("Request threw uncaught throwable", th);
    }
}
