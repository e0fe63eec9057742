/*
 * Rebuilds an AddressSearchResult from a Parcel by reading fields in the order writeToParcel wrote
 * them.
 */
package app.search.suggestions

import android.os.Parcel
import android.os.Parcelable

class AddressSearchResultCreator : Parcelable.Creator<AddressSearchResult> {

    /**
     * Any change to the write order in AddressSearchResult must be made here too, or fields are
     * read misaligned.
     */
    override fun createFromParcel(parcel: Parcel): AddressSearchResult {
        val name = parcel.readString()
        val completeAddress = parcel.readString()
        val placeId = parcel.readString()
        var latitude: Double? = null
        var longitude: Double? = null

        // A nonzero flag means a double follows; a zero flag leaves the coordinate null and reads
        // no double.
        if (parcel.readInt() != 0) {
            latitude = parcel.readDouble()
        }
        if (parcel.readInt() != 0) {
            longitude = parcel.readDouble()
        }

        val isBookmarked = if (parcel.readInt() != 0) true else false

        // The !! assertions throw NullPointerException if any of the three strings is read back as
        // null.
        return AddressSearchResult(
            name!!,
            completeAddress!!,
            placeId!!,
            latitude,
            longitude,
            isBookmarked
        )
    }

    /**
     * Returns an array of nulls of the given size, which Parcelable.Creator requires for array
     * unmarshalling.
     */
    override fun newArray(size: Int): Array<AddressSearchResult?> {
        return arrayOfNulls(size)
    }
}
