/*
 * Executor that forwards each task according to a mode fixed at construction: to a
 * DispatcherImpl's main handler, to another Executor after wrapping the task, to a Handler, or to
 * a booking service's scheduler.
 */
package app.executor2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.concurrent.RunnableWrapper;

import app.handler.LooperHandler;

import app.services.BookingService;

public final class ExecutorAdapter implements Executor {
    /**
     * Its type must match the mode; a wrong pairing fails with ClassCastException only when
     * execute runs.
     */
    public final Object delegate;
    public final int mode;

    public ExecutorAdapter(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    // The mode decides what kind of object the delegate is and how it runs the task.
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((DispatcherImpl) this.delegate).mainHandler.post(runnable);
                return;
            case 1:
                ((Executor) this.delegate).execute(new RunnableWrapper(runnable));
                return;
            case 2:
                ((Handler) this.delegate).post(runnable);
                return;
            default:
                ((BookingService) this.delegate).getScheduler().post(runnable);
                return;
        }
    }

    public ExecutorAdapter(Looper looper) {
        // Mode 2 treats the delegate as a Handler, so the LooperHandler built here is posted to
        // directly.
        this.mode = 2;
        this.delegate = new LooperHandler(looper);
    }
}
