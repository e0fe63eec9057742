/*
 * Carries a chosen address and its coordinates through a Parcel so they can travel as an Intent
 * extra.
 */
package evdafen

import android.os.Parcel
import android.os.Parcelable

data class PlaceOnMap(val completeAddress:String,
val placeId:String,
val isTransitAddress:Boolean,
 val latitude:Double,
 val longitude:Double) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(completeAddress)
        parcel.writeString(placeId)
        // The Boolean is written as an int, 1 for true, and the field order must match the order
        // PlaceOnMapCreator reads.
        parcel.writeInt(if (isTransitAddress) 1 else 0)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceOnMap> = PlaceOnMapCreator()
    }
}
