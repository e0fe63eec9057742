/*
 * Rebuilds a GeoLocation from a parcel by reading a Location and then a string. The parcel must
 * have been written in that same order.
 */
package location

import android.os.Parcel
import android.os.Parcelable
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location

class GeoLocationCreator : Parcelable.Creator<GeoLocation> {
    override fun createFromParcel(parcel: Parcel) =
        GeoLocation(Location.CREATOR.createFromParcel(parcel), parcel.readString())
    override fun newArray(size: Int) = arrayOfNulls<GeoLocation>(size)
}
