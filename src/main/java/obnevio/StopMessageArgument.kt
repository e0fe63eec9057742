/*
 * Parcelable argument that names a stop and its agency, written as stopId then agencyId.
 */
package obnevio

import android.os.Parcel

data class StopMessageArgument(val stopId: String, val agencyId: Long) : ParcelableBase() {
    companion object {
        @JvmField
        val CREATOR = StopMessageArgumentCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // This order must match what StopMessageArgumentCreator reads.
            writeString(stopId)
            writeLong(agencyId)
        }
    }

}
