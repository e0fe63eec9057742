/*
 * Carries a stop's display details and its parking, bike, commuter and charging counts across
 * Android Parcels.
 */
package app.schedule2

import android.os.Parcel
import android.os.Parcelable
import quebec.artm.chrono.data.TransportType

data class StopInfo(
    val name: String?,
    val shortName: String?,
    val color: String?,
    val address: String,
    val parkingSpaceNum: Long,
    val bikeSpaceNum: Long,
    val commuterSpaceNum: Long,
    val chargingStationNum: Long,
    val transportType: TransportType) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in a fixed order that createFromParcel reads back in that same order, so
     * adding or reordering a field means changing both sides together; the enum is written as its
     * constant name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(shortName)
        out.writeString(color)
        out.writeString(address)
        out.writeLong(parkingSpaceNum)
        out.writeLong(bikeSpaceNum)
        out.writeLong(commuterSpaceNum)
        out.writeLong(chargingStationNum)
        out.writeString(transportType.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StopInfo> = object : Parcelable.Creator<StopInfo> {
            // address and the type name are always written non-null, so the !! reads hold; valueOf
            // throws if the name matches no TransportType constant.
            override fun createFromParcel(source: Parcel): StopInfo = StopInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readLong(),
                source.readLong(),
                source.readLong(),
                source.readLong(),
                TransportType.valueOf(source.readString()!!))

            override fun newArray(size: Int): Array<StopInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
