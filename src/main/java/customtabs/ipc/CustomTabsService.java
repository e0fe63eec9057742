/*
 * Declares the custom-tabs service binder interface: its descriptor, with dots in place of dollar
 * signs, and the operations that the stub answers and the proxy sends. Of these, only
 * registerCallback, updateVisuals, warmUp and mayLaunchUrl take arguments and declare
 * RemoteException.
 */
package customtabs.ipc;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface CustomTabsService extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean registerCallback(CustomTabsCallback customTabsCallback) throws RemoteException;

    boolean hasSession();

    boolean prepareLaunch();

    boolean updateVisuals(
            CustomTabsCallback customTabsCallback,
            Bundle bundle
    ) throws RemoteException;

    boolean warmUp(long j) throws RemoteException;

    boolean canPrefetch();

    boolean isPrefetchEnabled();

    boolean verifyOrigin();

    int getBindingState();

    Bundle getDefaultConfig();

    boolean hasCustomSession();

    /**
     * Each element of arrayList is cast to Parcelable when the proxy writes it.
     */
    boolean mayLaunchUrl(
            CustomTabsCallback customTabsCallback,
            Uri uri,
            Bundle bundle,
            ArrayList arrayList
    ) throws RemoteException;

    boolean hasEngagementSignals();

}
