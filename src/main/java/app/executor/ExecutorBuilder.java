/*
 * Collects a name, thread counts and an error-logging flag, then builds a named thread pool
 * wrapped in a DelegatingExecutorService.
 */
package app.executor;

import android.text.TextUtils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorBuilder {
    public final boolean logErrors;
    public int minThreads;
    public int maxThreads;
    public String name;
    public final BackgroundThreadFactory threadFactory = new BackgroundThreadFactory(0);
    public final HandlerRegistry errorHandler = ErrorHandler.DEFAULT;

    public ExecutorBuilder(boolean z) {
        this.logErrors = z;
    }

    public final DelegatingExecutorService build() {
        // TextUtils.isEmpty rejects both null and "", so name must be set first. minThreads and
        // maxThreads default to 0, and ThreadPoolExecutor throws IllegalArgumentException unless
        // maxThreads is positive and at least minThreads. The PriorityBlockingQueue has no
        // comparator, so queued tasks must be Comparable.
        if (!TextUtils.isEmpty(this.name)) {
            return new DelegatingExecutorService(new ThreadPoolExecutor(this.minThreads, this.maxThreads, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new NamedThreadFactory(this.threadFactory, this.name, this.errorHandler, this.logErrors)));
        }
        throw new IllegalArgumentException("Name must be non-null and non-empty, but given: " + this.name);
    }
}
