/*
 * Service side of the custom-tabs binder. A subclass supplies the CustomTabsService methods, and
 * onTransact decodes each call, invokes the matching method, and replies with writeNoException
 * followed by the result. Codes 2, 3, 4 and 10 pass their decoded arguments on, mirroring
 * CustomTabsServiceProxy. Codes 5 to 9 and 11 to 14 read their fields to consume the request, then
 * answer from a method that takes no arguments. Callback binders are turned into
 * CustomTabsCallback objects through CustomTabsCallbackStub.asInterface.
 */
package customtabs.ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {
    /**
     * Code 0 lies outside the token-checked range and matches no case, so onTransact passes it to
     * Binder.onTransact.
     */
    public static final int TRANSACTION_NONE;

    static {
        TRANSACTION_NONE = 0;
    }

    public CustomTabsServiceStub() {
        // Registering under DESCRIPTOR lets queryLocalInterface return this object to callers in
        // the same process.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = CustomTabsService.DESCRIPTOR;
        if (i >= 1 && i <= 16777215) {
            // Throws when the sender's token differs from DESCRIPTOR, so a mismatched request
            // fails before any argument is read.
            parcel.enforceInterface(str);
        }
        // interface descriptor query
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        switch (i) {
            case 2: {
                // The reply is the header and then 1 or 0, which the proxy reads back as true or
                // false.
                boolean warmUp = warmUp(parcel.readLong());
                parcel2.writeNoException();
                parcel2.writeInt(warmUp ? 1 : 0);
                return true;
            }
            case 3: {
                // A null binder reaches registerCallback as null, because asInterface maps null to
                // null.
                boolean registerCallback = registerCallback(CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                parcel2.writeInt(registerCallback ? 1 : 0);
                return true;
            }
            case 4: {
                CustomTabsCallback asInterface = CustomTabsCallbackStub.asInterface(parcel.readStrongBinder());
                // The Uri, Bundle and list are read in the proxy's write order.
                // createTypedArrayList gives null for a count of -1 and otherwise reads that many
                // Bundles.
                Uri uri = (Uri) ParcelableHelper.readParcelable(parcel, Uri.CREATOR);
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                boolean mayLaunchUrl = mayLaunchUrl(asInterface, uri, (Bundle) ParcelableHelper.readParcelable(parcel, creator), parcel.createTypedArrayList(creator));
                parcel2.writeNoException();
                parcel2.writeInt(mayLaunchUrl ? 1 : 0);
                return true;
            }
            case 5: {
                parcel.readString();
                Bundle extras = (Bundle) ParcelableHelper.readParcelable(parcel, Bundle.CREATOR);
                // The string and Bundle are read only to consume the request before asking for the
                // default config.
                Bundle defaultConfig = getDefaultConfig();
                parcel2.writeNoException();
                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the Bundle as a
                // return value.
                ParcelableHelper.writeParcelable(parcel2, defaultConfig, 1);
                return true;
            }
            case 6: {
                CustomTabsCallbackStub.asInterface(parcel.readStrongBinder());
                Bundle extras = (Bundle) ParcelableHelper.readParcelable(parcel, Bundle.CREATOR);
                // The callback and Bundle are consumed first, and the reply carries only the
                // prefetch flag.
                boolean isPrefetchEnabled = isPrefetchEnabled();
                parcel2.writeNoException();
                parcel2.writeInt(isPrefetchEnabled ? 1 : 0);
                return true;
            }
            case 7: {
                CustomTabsCallbackStub.asInterface(parcel.readStrongBinder());
                Uri uri = (Uri) ParcelableHelper.readParcelable(parcel, Uri.CREATOR);
                boolean canPrefetch = canPrefetch();
                parcel2.writeNoException();
                parcel2.writeInt(canPrefetch ? 1 : 0);
                return true;
            }
            case 8: {
                CustomTabsCallbackStub.asInterface(parcel.readStrongBinder());
                parcel.readString();
                Bundle extras = (Bundle) ParcelableHelper.readParcelable(parcel, Bundle.CREATOR);
                // Unlike the other cases, this reply is the int from getBindingState written as
                // is, not a 1-or-0 flag.
                int bindingState = getBindingState();
                parcel2.writeNoException();
                parcel2.writeInt(bindingState);
                return true;
            }
            case 9: {
                CustomTabsCallbackStub.asInterface(parcel.readStrongBinder());
                // Here an int comes before the Uri, while code 12 reads its int after the Uri. The
                // reads must follow the sender's write order, or every later field is misread.
                parcel.readInt();
                Uri uri = (Uri) ParcelableHelper.readParcelable(parcel, Uri.CREATOR);
                Bundle extras = (Bundle) ParcelableHelper.readParcelable(parcel, Bundle.CREATOR);
                boolean prepareLaunch = prepareLaunch();
                parcel2.writeNoException();
                parcel2.writeInt(prepareLaunch ? 1 : 0);
                return true;
            }
            case 10: {
                // The callback and Bundle are read as arguments, in the same order as the proxy's
                // updateVisuals writes them.
                boolean updateVisuals = updateVisuals(CustomTabsCallbackStub.asInterface(parcel.readStrongBinder()), (Bundle) ParcelableHelper.readParcelable(parcel, Bundle.CREATOR));
                parcel2.writeNoException();
                parcel2.writeInt(updateVisuals ? 1 : 0);
                return true;
            }
            case 11: {
                CustomTabsCallbackStub.asInterface(parcel.readStrongBinder());
                Uri uri = (Uri) ParcelableHelper.readParcelable(parcel, Uri.CREATOR);
                Bundle extras = (Bundle) ParcelableHelper.readParcelable(parcel, Bundle.CREATOR);
                boolean hasEngagementSignals = hasEngagementSignals();
                parcel2.writeNoException();
                parcel2.writeInt(hasEngagementSignals ? 1 : 0);
                return true;
            }
            case 12: {
                CustomTabsCallbackStub.asInterface(parcel.readStrongBinder());
                Uri uri = (Uri) ParcelableHelper.readParcelable(parcel, Uri.CREATOR);
                // The int sits between the Uri and the Bundle, so it must be read here to reach
                // the Bundle.
                parcel.readInt();
                Bundle extras = (Bundle) ParcelableHelper.readParcelable(parcel, Bundle.CREATOR);
                boolean verifyOrigin = verifyOrigin();
                parcel2.writeNoException();
                parcel2.writeInt(verifyOrigin ? 1 : 0);
                return true;
            }
            case 13: {
                CustomTabsCallbackStub.asInterface(parcel.readStrongBinder());
                Bundle extras = (Bundle) ParcelableHelper.readParcelable(parcel, Bundle.CREATOR);
                boolean hasCustomSession = hasCustomSession();
                parcel2.writeNoException();
                parcel2.writeInt(hasCustomSession ? 1 : 0);
                return true;
            }
            case 14: {
                CustomTabsCallbackStub.asInterface(parcel.readStrongBinder());
                // A second binder follows the callback; it is read and not kept.
                parcel.readStrongBinder();
                Bundle extras = (Bundle) ParcelableHelper.readParcelable(parcel, Bundle.CREATOR);
                boolean hasSession = hasSession();
                parcel2.writeNoException();
                parcel2.writeInt(hasSession ? 1 : 0);
                return true;
            }
            default:
                // Any other code, including 0, goes to Binder.onTransact, which returns false for
                // codes it does not handle.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
