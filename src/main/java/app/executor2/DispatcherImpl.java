/*
 * Dispatcher that runs posted tasks through a serial executor over the given ExecutorService; it
 * also offers an executor for the main thread, backed by a handler on the main looper.
 */
package app.executor2;

import android.os.Handler;
import android.os.Looper;

import app.work.SerialExecutor;

import app.coroutines.MainDispatcher;

import java.util.concurrent.ExecutorService;

public final class DispatcherImpl implements Dispatcher {
    /**
     * Mode 0 makes the adapter post to mainHandler, and it reads that field only when executing,
     * so being created before mainHandler is assigned does no harm.
     */
    public final ExecutorAdapter mainExecutor = new ExecutorAdapter(this, 0);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SerialExecutor serialExecutor;
    public final MainDispatcher serialDispatcher;

    public DispatcherImpl(ExecutorService executorService) {
        // Must come before the next line, which wraps this serial executor.
        this.serialExecutor = new SerialExecutor(executorService);
        this.serialDispatcher = new MainDispatcher(this.serialExecutor);
    }

    @Override // app.executor2.Dispatcher
    public final void post(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
