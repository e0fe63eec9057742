package app.meltario

import android.os.Parcel
import android.os.Parcelable

import chrono.artm.quebec.chronoapiclient.data.domain.Planning

/**
 * Creates [Planning] instances from a [Parcel], each address preceded by a presence flag.
 */
class PlanningCreator : Parcelable.Creator<Planning> {
    /**
     * Reads two optional addresses in order; each starts with an int flag, and zero means null
     * with no address data after it.
     */
    override fun createFromParcel(parcel: Parcel) = Planning(
        if (parcel.readInt() == 0) {
            null
        } else {
            PlanningAddress.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() != 0) {
            PlanningAddress.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
    )

    override fun newArray(size: Int) = arrayOfNulls<Planning>(size)
}
