/*
 * Rebuilds a PlanningAddress from a Parcel, reading fields in the order writeToParcel writes them,
 * where an int flag of zero before a nullable number means it is absent.
 */
package app.meltario

import android.os.Parcel
import android.os.Parcelable

/**
 * Creates [PlanningAddress] instances from a [Parcel], nullable values preceded by a presence flag.
 */
class PlanningAddressCreator : Parcelable.Creator<PlanningAddress> {
    /**
     * Reads must match write order exactly; with latitude null only flag 0 was written, so the
     * next int read is longitude's flag.
     */
    override fun createFromParcel(parcel: Parcel) = PlanningAddress(
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
    )

    override fun newArray(size: Int) = arrayOfNulls<PlanningAddress>(size)
}
