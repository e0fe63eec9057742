/*
 * Thread factory with three naming schemes, chosen by which constructor ran and recorded in a.
 * Fields b and c change meaning per scheme: a counter, a name or prefix, a base factory or a
 * shared counter.
 */
package y;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import threading.RunnableWrapper;

import ui.RunnableDecorator;

/** A name thread factory to name the threads. */
public final class c_2 implements ThreadFactory {

    public final Object c;

    public final Serializable b;

    public final int a;

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.a) {
            case 0:
                Thread thread = new Thread(runnable);
                // Each thread gets the next number from this factory's own counter:
                // arch_disk_io_0, arch_disk_io_1, and so on.
                thread.setName(new StringBuilder().append("arch_disk_io_").append(((AtomicInteger) this.b).getAndIncrement()).toString());
                return thread;
            case 1:
                // Wraps the task and gives every thread from this factory the same name.
                Thread thread2 = ((ThreadFactory) this.c).newThread(new RunnableWrapper(runnable, 0));
                thread2.setName((String) this.b);
                return thread2;
            default:
                Thread thread3 = Executors.defaultThreadFactory().newThread(new RunnableDecorator(runnable));
                // The name is the prefix plus a counter that may be shared across factories; with
                // prefix "io-" and the counter at 7, the name is io-7 and the counter moves to 8.
                thread3.setName(((String) this.b) + ((AtomicLong) this.c).getAndIncrement());
                return thread3;
        }
    }

    public c_2(e_2 executor) {
        this.a = 0;
        c = executor;
        b = new AtomicInteger(0);
    }

    public c_2(String name) {
        this.a = 1;
        c = Executors.defaultThreadFactory();
        b = name;
    }

    public c_2(String prefix, AtomicLong counter) {
        this.a = 2;
        b = prefix;
        c = counter;
    }
}
