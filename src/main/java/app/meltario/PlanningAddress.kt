package app.meltario

import android.os.Parcel
import android.os.Parcelable

/**
 * Representation of an address in a planning.
 *
 * @property address The address.
 * @property latitude The latitude of the location, if found.
 * @property longitude The longitude of the location, if found.
 * @property name The name, if set, empty otherwise.
 * @property placeId The place Id, if found, empty otherwise.
 * @property addressId The local Id of this address, if any.
 */
data class PlanningAddress(
    val address: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val name: String = "",
    val placeId: String = "",
    val addressId: Long? = null,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order must match PlanningAddressCreator, which reads fields in sequence; a mismatch
     * shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(address)
        // Nullable numbers get an int flag first: 1 then the value, or 0 alone.
        latitude?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: run {
            out.writeInt(0)
        }
        longitude?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(name)
        out.writeString(placeId)
        addressId?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: run {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanningAddress> = PlanningAddressCreator()
    }
}
