/*
 * Error handler that drops every throwable, neither logging nor rethrowing it.
 */
package app.executor;

public final class IgnoringErrorHandler implements ErrorHandler {
    @Override
    public final void handle(Throwable th) {
    }
}
