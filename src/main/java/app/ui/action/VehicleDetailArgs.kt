/*
 * Holds the navigation arguments of the vehicle detail screen and rebuilds them from a Bundle.
 * fromBundle reads three required Long keys and one optional GeoLocation, then passes them to the
 * constructor in declaration order.
 */
package app.ui.action

import android.os.Bundle
import android.os.Parcelable
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import java.io.Serializable

data class VehicleDetailArgs(
    val vehicleId: Long,
    val startDateTime: Long,
    val endDateTime: Long,
    val originGeoLocation: GeoLocation?
) {
    /**
     * The printed name is MeltarioStationVehicleDetailFragmentArgs rather than this class's own
     * name.
     */
    override fun toString(): String =
        "MeltarioStationVehicleDetailFragmentArgs(vehicleId=$vehicleId, startDateTime=$startDateTime, endDateTime=$endDateTime, originGeoLocation=$originGeoLocation)"

    companion object VehicleDetailArgsFactory {
        fun fromBundle(bundle: Bundle): VehicleDetailArgs {
            // The class loader is set before any read so that a Parcelable GeoLocation can be
            // unmarshalled with this app's classes.
            bundle.classLoader = VehicleDetailArgs::class.java.classLoader
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would look the same as a stored 0.
            val vehicleId: Long = if (bundle.containsKey("vehicleId")) {
                bundle.getLong("vehicleId")
            } else {
                throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
            }
            val startDateTime: Long = if (bundle.containsKey("startDateTime")) {
                bundle.getLong("startDateTime")
            } else {
                throw IllegalArgumentException("Required argument \"startDateTime\" is missing and does not have an android:defaultValue")
            }
            val endDateTime: Long = if (bundle.containsKey("endDateTime")) {
                bundle.getLong("endDateTime")
            } else {
                throw IllegalArgumentException("Required argument \"endDateTime\" is missing and does not have an android:defaultValue")
            }
            val originGeoLocation: GeoLocation?
            if (bundle.containsKey("originGeoLocation")) {
                // If GeoLocation implements neither Parcelable nor Serializable, a present key
                // throws UnsupportedOperationException instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(GeoLocation::class.java)
                    || Serializable::class.java.isAssignableFrom(GeoLocation::class.java)
                ) {
                    originGeoLocation = bundle.get("originGeoLocation") as GeoLocation?
                } else {
                    throw UnsupportedOperationException("${GeoLocation::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null rather than an error.
                originGeoLocation = null
            }
            return VehicleDetailArgs(vehicleId, startDateTime, endDateTime, originGeoLocation)
        }
    }
}
