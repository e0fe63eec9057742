package y;

import android.os.Looper;

/**
 * Singleton task executor that posts tasks to the main thread through a shared {@link e_2}.
 */
public final class b_2 extends f_2 {
    /** Singleton. */
    public static volatile b_2 b;
    public static final a_2 c = new a_2(1);
    /** Executor whose main-thread handler is used for posting. */
    public final e_2 a = new e_2();

    private b_2() {}

    /** Returns the single instance of the executor*/
    public static b_2 a() {
        // Double-checked locking. b is volatile, so a thread that reads it as non-null also sees
        // the fully built instance.
        if (b != null) {
            return b;
        }

        synchronized (b_2.class) {
            if (b == null) {
                b = new b_2();
            }

            return b;
        }
    }

    /**
     * Posts the task to run on Main Thread, creating the main-thread handler on first use.
     */
    public final void b(Runnable runnable) {
        e_2 executor = a;
        // The handler is created lazily under executor.a and checked twice, so concurrent first
        // calls build only one. c is volatile for the unlocked read.
        if (executor.c == null) {
            synchronized (executor.a) {
                if (executor.c == null) {
                    executor.c = e_2.a(Looper.getMainLooper());
                }
            }
        }
        executor.c.post(runnable);
    }
}
