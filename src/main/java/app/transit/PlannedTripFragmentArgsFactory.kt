/*
 * Builds PlannedTripFragmentArgs from a Bundle. Each of the six keys is required, and a missing
 * key or a null string throws IllegalArgumentException. Values are read in the same order as the
 * constructor parameters.
 */
package app.transit

import android.os.Bundle

object PlannedTripFragmentArgsFactory {

    /**
     * Converts [bundle] into [PlannedTripFragmentArgs].
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlannedTripFragmentArgs {
        // The class loader is set before any value is read, so values that need unparceling are
        // resolved with this app's loader.
        bundle.classLoader = PlannedTripFragmentArgs::class.java.classLoader

        val tripId: Long = bundle.let {
            // This check is needed because getLong returns 0 for an absent key, so a missing
            // tripId would otherwise pass silently as 0.
            if (!it.containsKey("tripId")) {
                throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
            }
            it.getLong("tripId")
        }
        val gtfsTripId: String = bundle.let {
            if (!it.containsKey("gtfsTripId")) {
                throw IllegalArgumentException("Required argument \"gtfsTripId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null passes the containsKey check. getString
            // then returns null, and requireNotNull throws IllegalArgumentException.
            requireNotNull(it.getString("gtfsTripId")) {
                "Argument \"gtfsTripId\" is marked as non-null but was passed a null value."
            }
        }
        val gtfsRouteId: String = bundle.let {
            if (!it.containsKey("gtfsRouteId")) {
                throw IllegalArgumentException("Required argument \"gtfsRouteId\" is missing and does not have an android:defaultValue")
            }
            requireNotNull(it.getString("gtfsRouteId")) {
                "Argument \"gtfsRouteId\" is marked as non-null but was passed a null value."
            }
        }
        val agencyId: Long = bundle.let {
            if (!it.containsKey("agencyId")) {
                throw IllegalArgumentException("Required argument \"agencyId\" is missing and does not have an android:defaultValue")
            }
            it.getLong("agencyId")
        }
        val stopId: String = bundle.let {
            if (!it.containsKey("stopId")) {
                throw IllegalArgumentException("Required argument \"stopId\" is missing and does not have an android:defaultValue")
            }
            requireNotNull(it.getString("stopId")) {
                "Argument \"stopId\" is marked as non-null but was passed a null value."
            }
        }
        val occurrence: Int = bundle.let {
            if (!it.containsKey("occurrence")) {
                // Without this check, getInt would return 0 for a missing occurrence.
                throw IllegalArgumentException("Required argument \"occurrence\" is missing and does not have an android:defaultValue")
            }
            it.getInt("occurrence")
        }

        return PlannedTripFragmentArgs(tripId, gtfsTripId, gtfsRouteId, agencyId, stopId, occurrence)
    }
}
