/*
 * Builds LocationArgs from a navigation Bundle. latitude, longitude and isStopLocation must each
 * be present, or fromBundle throws IllegalArgumentException naming the missing key. The private
 * constructor leaves the static fromBundle as the only entry point.
 */
package app.nearby

import android.os.Bundle
import nearby.ActionNearbyToNearbyRoute as LocationArgs

class LocationArgsFactory private constructor() {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationArgs {
            // Sets the class loader to the loader of the arguments class before any values are
            // read.
            bundle.setClassLoader(LocationArgs::class.java.getClassLoader())
            val __latitude : Float
            // Presence is checked first because getFloat returns 0.0f for a missing key, which
            // would be indistinguishable from a real 0.
            if (bundle.containsKey("latitude")) {
                __latitude = bundle.getFloat("latitude")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"latitude\" is missing and does not have an android:defaultValue"
                )
            }
            val __longitude : Float
            if (bundle.containsKey("longitude")) {
                __longitude = bundle.getFloat("longitude")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"longitude\" is missing and does not have an android:defaultValue"
                )
            }
            val __isStopLocation : Boolean
            if (bundle.containsKey("isStopLocation")) {
                __isStopLocation = bundle.getBoolean("isStopLocation")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"isStopLocation\" is missing and does not have an android:defaultValue"
                )
            }
            // Arguments are passed in the order latitude, longitude, isStopLocation.
            return LocationArgs(__latitude, __longitude, __isStopLocation)
        }
    }
}
