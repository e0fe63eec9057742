/*
 * Abstract main-thread coroutine dispatcher whose subclasses supply the dispatching. Timeouts are
 * not scheduled here; they go to the library's default delay instead.
 */
package app.concurrent;

import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
    public HandlerDispatcher(int marker) {
        // The int argument is ignored, and construction always ends in the private no-argument
        // constructor.
        this();
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext context) {
        return DefaultExecutorKt.DefaultDelay.invokeOnTimeout(timeMillis, runnable, context);
    }

    private HandlerDispatcher() {}
}
