/*
 * Client-side callback handle whose asBinder returns the binder assigned to remote.
 */
package customtabs.ipc;

import android.os.IBinder;

public final class CustomTabsCallbackProxy implements CustomTabsCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
