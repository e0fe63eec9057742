/*
 * Disposable handle that, when disposed, asks the handler held by a HandlerContext to remove one
 * specific Runnable.
 */
package app.concurrent;

import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackHandle implements DisposableHandle {
    public final HandlerContext handler;
    public final Runnable callback;

    public RemoveCallbackHandle(HandlerContext handler, Runnable callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        // Removal targets the exact Runnable reference stored at construction.
        this.handler.handler.removeCallbacks(this.callback);
    }
}
