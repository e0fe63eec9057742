/*
 * Thread factory that wraps each runnable in a kind-0 WorkerThread, which lowers its own priority
 * before running it.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    /**
     * The int argument is ignored.
     */
    public BackgroundThreadFactory(int i) {
        this();
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new WorkerThread(this, runnable);
    }

    private BackgroundThreadFactory() {
    }
}
