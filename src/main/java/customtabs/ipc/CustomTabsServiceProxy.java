/*
 * Client side of the custom-tabs service. Each method writes the interface token and its arguments
 * into a pooled request parcel and transacts on remote with a fixed code. It then rethrows any
 * exception from the reply and reads a nonzero int as true. The codes 3, 10, 2 and 4 and the field
 * order must match CustomTabsServiceStub.onTransact, which reads the same fields in the same
 * order.
 */
package customtabs.ipc;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;

public final class CustomTabsServiceProxy implements CustomTabsService {
    /**
     * Must be assigned before any call, since every method transacts on it and asBinder returns
     * it.
     */
    public IBinder remote;

    @Override
    public final boolean registerCallback(CustomTabsCallback customTabsCallback) throws RemoteException {
        // In finally, both pooled parcels go back to the pool, whether the call returns or throws.
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            // The token goes first because the stub runs enforceInterface on this code and rejects
            // a different descriptor.
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            obtain.writeStrongInterface(customTabsCallback);
            // Code 3 reaches the stub's registerCallback case. Flags 0 make this a two-way call
            // that waits for the reply.
            remote.transact(3, obtain, obtain2, 0);
            // Rethrows an exception the stub wrote in place of writeNoException; only without one
            // does the result int follow.
            obtain2.readException();
            // Any nonzero int, such as the stub's 1, means true.
            if (obtain2.readInt() != 0) {
                return true;
            }
            return false;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final boolean updateVisuals(
            CustomTabsCallback customTabsCallback,
            Bundle bundle
    ) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            obtain.writeStrongInterface(customTabsCallback);
            // The Bundle follows the callback binder, matching stub case 10.
            ParcelableHelper.writeParcelable(obtain, bundle, 0);
            remote.transact(10, obtain, obtain2, 0);
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                return true;
            }
            return false;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean warmUp(long j) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            // Stub case 2 reads this back with readLong.
            obtain.writeLong(j);
            remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                return true;
            }
            return false;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean mayLaunchUrl(
            CustomTabsCallback customTabsCallback,
            Uri uri,
            Bundle bundle,
            ArrayList arrayList
    ) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(CustomTabsService.DESCRIPTOR);
            obtain.writeStrongInterface(customTabsCallback);
            ParcelableHelper.writeParcelable(obtain, uri, 0);
            ParcelableHelper.writeParcelable(obtain, bundle, 0);
            // A null list is sent as count -1, which createTypedArrayList in the stub turns back
            // into null. Otherwise the count comes before the items; for example, two Bundles
            // write 2 and then each Bundle.
            if (arrayList == null) {
                obtain.writeInt(-1);
            } else {
                int size = arrayList.size();
                obtain.writeInt(size);
                for (int i = 0; i < size; i++) {
                    ParcelableHelper.writeParcelable(obtain, (Parcelable) arrayList.get(i), 0);
                }
            }
            // Code 4 reaches the stub's mayLaunchUrl case, which reads the binder, Uri, Bundle and
            // list in this order.
            remote.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                return true;
            }
            return false;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
