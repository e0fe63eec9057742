/*
 * Parcelable argument that names a route and its agency, written as routeId then agencyId.
 */
package obnevio

import android.os.Parcel

data class RouteMessageArgument(val routeId: String, val agencyId: Long) : ParcelableBase() {
    companion object {
        @JvmField
        val CREATOR = RouteMessageArgumentCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // This order must match what RouteMessageArgumentCreator reads.
            writeString(routeId)
            writeLong(agencyId)
        }
    }

}
