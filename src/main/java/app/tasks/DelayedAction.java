package app.tasks;

import app.async.TransactionTask;

/**
 * Posted with the task's timeout (kind 4): when it runs, a task still going is ended with a
 * timeout error.
 */
public final class DelayedAction implements Runnable {
    public final TransactionTask task;
    public final int kind;

    public DelayedAction(TransactionTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.cancel();
    }
}
