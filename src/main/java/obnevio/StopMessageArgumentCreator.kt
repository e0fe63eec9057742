/*
 * Rebuilds a StopMessageArgument by reading a String then a Long, the same order as writeToParcel.
 * A null string makes readString()!! throw.
 */
package obnevio

import android.os.Parcel
import android.os.Parcelable

class StopMessageArgumentCreator : Parcelable.Creator<StopMessageArgument> {
    override fun createFromParcel(parcel: Parcel) =
            StopMessageArgument(
                    parcel.readString()!!,
                    parcel.readLong())

    override fun newArray(size: Int) = arrayOfNulls<StopMessageArgument>(size)
}
