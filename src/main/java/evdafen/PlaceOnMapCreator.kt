/*
 * Rebuilds a PlaceOnMap by reading the fields in the same order writeToParcel wrote them.
 */
package evdafen

import android.os.Parcel
import android.os.Parcelable

class PlaceOnMapCreator:Parcelable.Creator<PlaceOnMap>{
    /**
     * Both strings are asserted non-null, so a null string in the parcel throws.
     */
    override fun createFromParcel(parcel: Parcel) = PlaceOnMap(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readDouble())
    override fun newArray(size: Int): Array<PlaceOnMap?> = arrayOfNulls(size)
}
