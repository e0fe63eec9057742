/*
 * Reads the available-vehicles arguments back from a Bundle, requiring both times and allowing the
 * location to be absent or null.
 */
package app.meltario.station

import android.os.Bundle
import android.os.Parcelable
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import java.io.Serializable

internal object MeltarioStationAvailableVehiclesFragmentArgsFactory {
  /**
   * Keys and their order of checks must match what ActionMeltarioMainToStationAvailableVehicles
   * writes.
   */
  internal fun fromBundle(bundle: Bundle): MeltarioStationAvailableVehiclesFragmentArgs {
    // Setting the class loader first lets the Bundle unparcel GeoLocation when the location is
    // read.
    bundle.classLoader = MeltarioStationAvailableVehiclesFragmentArgs::class.java.classLoader
    // The start time is checked before the end time, so a Bundle missing both reports
    // startDateTime.
    if (bundle.containsKey("startDateTime")) {
      val startDateTime : Long
      startDateTime = bundle.getLong("startDateTime")
      if (bundle.containsKey("endDateTime")) {
        val endDateTime : Long
        endDateTime = bundle.getLong("endDateTime")
        val tripGeoLocation : GeoLocation?
        if (bundle.containsKey("tripGeoLocation")) {
          // Verify that the opaque type GeoLocation is Parcelable or Serializable
          if (Parcelable::class.java.isAssignableFrom(GeoLocation::class.java)
              ||
              Serializable::class.java.isAssignableFrom(GeoLocation::class.java)) {
            // bundle.get returns whatever was stored: a stored null yields null, while a value of
            // another type fails the cast with ClassCastException.
            tripGeoLocation = bundle.get("tripGeoLocation") as GeoLocation?
          } else {
            // Reached only if the key is present but GeoLocation implements neither interface.
            throw UnsupportedOperationException(GeoLocation::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
        } else {
          tripGeoLocation = null
        }
        return MeltarioStationAvailableVehiclesFragmentArgs(startDateTime,
            endDateTime, tripGeoLocation)
      } else {
        throw IllegalArgumentException("Required argument \"endDateTime\" is missing and does not have an android:defaultValue")
      }
    } else {
      throw IllegalArgumentException("Required argument \"startDateTime\" is missing and does not have an android:defaultValue")
    }
  }
}
