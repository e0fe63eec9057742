/*
 * Holds one address search result and writes it to a Parcel in a fixed order, which
 * AddressSearchResultCreator reads back in the same order.
 */
package app.search.suggestions

import android.os.Parcel
import android.os.Parcelable

/**
 * Class [AddressSearchResult] contains information of an address result that a user
 * searched. This includes its [name], its [completeAddress] and its [placeId].
 */
data class AddressSearchResult(
    val name: String = "",
    val completeAddress: String = "",
    val placeId: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isBookmarked: Boolean = false
) : SearchResult() {

    /**
     * The write order must match createFromParcel: three strings, then each coordinate as a 0/1
     * presence flag followed by its value if present. For example, latitude 45.5 writes 1 then
     * 45.5, and a null latitude writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(completeAddress)
        out.writeString(placeId)
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }

        // The boolean is stored as an int, 1 or 0.
        if (isBookmarked) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSearchResult> = AddressSearchResultCreator()
    }
}
