package y;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Task executor that relies on an ExecutorService for background threads and a Handler for
 * posting tasks to the main thread.
 */
public final class e_2 extends f_2 {

    /** Lock to create the main-thread handler. */
    public final Object a = new Object();

    /** Background thread pool. */
    public final ExecutorService b = Executors.newFixedThreadPool(4, new c_2(this));

    /** Used to post task on main thread. */
    public volatile Handler c;

    /** Creates an asynchronous handler for 'looper', falling back to a plain one. */
    public static Handler a(Looper looper) {
        // Below API 28 there is no public async factory, so the three-argument constructor with
        // async set to true is tried reflectively.
        if (Build.VERSION.SDK_INT >= 28) {
            return d_2.a(looper);
        }

        try {
            //noinspection JavaReflectionMemberAccess
            final Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
            return constructor.newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignored) {
        } catch (InvocationTargetException e) {
        }

        // Reached when reflection fails. Posted tasks then go through a non-async handler but
        // still run on the looper's thread.
        return new Handler(looper);
    }
}
