/*
 * Thread factory that has the delegate create each thread around a wrapper holding the runnable
 * and this factory, then gives the thread a unique name. Because the wrapper receives this
 * factory, it also has access to the error handler and logging flag.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final ThreadFactory delegate;
    public final String threadName;
    public final boolean logErrors;
    public final ErrorHandler errorHandler;

    public NamedThreadFactory(BackgroundThreadFactory delegate, String str, HandlerRegistry errorHandler, boolean logErrors) {
        this.delegate = delegate;
        this.threadName = str;
        this.errorHandler = errorHandler;
        this.logErrors = logErrors;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        ThreadFactory ThreadFactory = this.delegate;
        final androidx.appcompat.widget.i_2 wrapped = new androidx.appcompat.widget.i_2(14, this, runnable);
        final Thread thread = ThreadFactory.newThread(wrapped);
        // getAndIncrement keeps names unique even when threads are created concurrently: with
        // threadName "source", the first thread is glide-source-thread-0 and the next is
        // glide-source-thread-1.
        thread.setName("glide-" + this.threadName + "-thread-" + this.threadCounter.getAndIncrement());
        return thread;
    }
}
