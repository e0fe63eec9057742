/*
 * Wraps Handler.createAsync to build an asynchronous Handler for a looper.
 */
package y;

import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    private d_2()
    {
    }

    public static Handler a(Looper looper)
    {
        return Handler.createAsync(looper);
    }
}
