package customtabs.ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    // reads a presence flag, then the parcelable only when the flag is non-zero
    public static Object readNullableParcelable(
            Parcel parcel,
            Parcelable.Creator creator
    ) {
        // A zero flag consumes nothing further, so the next field begins immediately after it.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }
}
