/*
 * Rebuilds a RouteMessageArgument by reading a String then a Long, the same order as
 * writeToParcel. A null string makes readString()!! throw.
 */
package obnevio

import android.os.Parcel
import android.os.Parcelable

class RouteMessageArgumentCreator : Parcelable.Creator<RouteMessageArgument> {
    override fun createFromParcel(parcel: Parcel) =
            RouteMessageArgument(
                    parcel.readString()!!,
                    parcel.readLong())

    override fun newArray(size: Int) = arrayOfNulls<RouteMessageArgument>(size)
}
