/*
 * Holds the navigation arguments for a car detail screen: a required car id and an optional
 * origin. fromBundle rebuilds them from a Bundle, throwing IllegalArgumentException when carId is
 * absent and using null when originGeoLocation is absent.
 */
package app.tordeza.detail

import android.os.Bundle
import android.os.Parcelable
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import java.io.Serializable

data class TordeZaFragmentArgs(
    val carId: Long,
    val originGeoLocation: GeoLocation?,
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TordeZaFragmentArgs {
            // The class loader is set first so that a stored GeoLocation can be unmarshalled with
            // the app's classes.
            bundle.classLoader = TordeZaFragmentArgs::class.java.classLoader
            val __carId : Long
            // Only the key's presence is checked, so a stored 0 is accepted as a valid id.
            if (bundle.containsKey("carId")) {
                __carId = bundle.getLong("carId")
            } else {
                throw IllegalArgumentException("Required argument \"carId\" is missing and does not have an android:defaultValue")
            }
            val __originGeoLocation : GeoLocation?
            if (bundle.containsKey("originGeoLocation")) {
                // Checks at runtime that GeoLocation can be stored in a Bundle; if it cannot,
                // UnsupportedOperationException is thrown even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(GeoLocation::class.java) ||
                        Serializable::class.java.isAssignableFrom(GeoLocation::class.java)) {
                    // The cast is nullable, so a key that holds null gives a null origin.
                    __originGeoLocation = bundle.get("originGeoLocation") as GeoLocation?
                } else {
                    throw UnsupportedOperationException(GeoLocation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __originGeoLocation = null
            }
            return TordeZaFragmentArgs(__carId, __originGeoLocation)
        }
    }
}
