package app.async;

import android.os.Handler;
import android.os.Looper;

import app.card.ui.ErrorPair;
import app.nav.NavItemCustom;
import app.transaction.TransactionResult;

/**
 * Runs a transaction's work on the executor and hands its result to the listener on the main
 * thread. Whichever comes first, the result or the timeout (cancel), is the only one delivered.
 */
public final class TransactionTask {
    public final TaskExecutor executor;
    public final NavItemCustom listener;
    public final ErrorPair work;
    public final long timeoutMs = TaskSettings.TIMEOUT_MS;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean delivered;

    public TransactionTask(TaskExecutor executor, NavItemCustom listener, ErrorPair work) {
        this.executor = executor;
        this.listener = listener;
        this.work = work;
    }

    public void execute(Integer... unused) {
        executor.execute(() -> {
            TransactionResult result = work.call();
            mainThread.post(() -> deliver(result));
        });
    }

    /** Ends the task with a timeout error unless its result already arrived. */
    public void cancel() {
        mainThread.post(() -> deliver(new TransactionResult(new Exception("TIMEOUT: the card transaction took longer than " + timeoutMs + " ms"))));
    }

    private void deliver(TransactionResult result) {
        if (delivered) {
            return;
        }
        delivered = true;
        listener.onResult(result);
    }
}
