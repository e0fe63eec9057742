/*
 * Receiving side of the callback binder. The constructor registers the object under DESCRIPTOR, so
 * queryLocalInterface can find it within the same process. asInterface turns any binder into a
 * CustomTabsCallback, either this local object or a proxy around the binder. onTransact checks the
 * interface token, answers the descriptor query, and reads each call's arguments off the parcel
 * before reporting it handled.
 */
package customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {

    public CustomTabsCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null in gives null out. A binder whose local interface is a CustomTabsCallback is returned
     * as that object. Any other binder is wrapped in a new proxy that holds it as remote.
     */
    public static CustomTabsCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
        if (iInterface != null && iInterface instanceof CustomTabsCallback) {
            return (CustomTabsCallback) iInterface;
        }
        CustomTabsCallbackProxy proxy = new CustomTabsCallbackProxy();
        proxy.remote = binder;
        return proxy;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = CustomTabsCallback.DESCRIPTOR;
        // Only codes 1 to 16777215 have their token checked. enforceInterface throws if the sender
        // wrote a different descriptor, and codes outside that range, such as the descriptor
        // query, skip the check.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // interface descriptor query
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        // Codes 2 to 8 read their fields in the sender's write order. Each Bundle or Uri goes
        // through readNullableParcelable, so a zero flag gives null.
        switch (i) {
            case 2: {
                parcel.readInt();
                Bundle extras = (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR);
                return true;
            }
            case 3: {
                parcel.readString();
                Bundle extras = (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR);
                return true;
            }
            case 4: {
                Bundle extras = (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR);
                // Only codes 4, 5 and 7 write a reply header; the other codes leave the reply
                // parcel empty.
                parcel2.writeNoException();
                return true;
            }
            case 5: {
                parcel.readString();
                Bundle extras = (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR);
                parcel2.writeNoException();
                return true;
            }
            case 6: {
                parcel.readInt();
                Uri url = (Uri) ParcelUtils.readNullableParcelable(parcel, Uri.CREATOR);
                parcel.readInt();
                Bundle extras = (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR);
                return true;
            }
            case 7: {
                parcel.readString();
                Bundle extras = (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR);
                parcel2.writeNoException();
                // After the header, code 7 also replies with the int 0.
                parcel2.writeInt(0);
                return true;
            }
            case 8: {
                parcel.readInt();
                parcel.readInt();
                Bundle extras = (Bundle) ParcelUtils.readNullableParcelable(parcel, Bundle.CREATOR);
                return true;
            }
            default:
                // Any other code goes to Binder.onTransact, which returns false for codes it does
                // not handle.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
