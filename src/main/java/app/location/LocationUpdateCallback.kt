/*
 * Receives fused location results and stores the last location of each batch in the helper.
 */
package app.location

import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback

class LocationUpdateCallback(private val locationHelper: LocationHelper) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        val locations = locationResult.locations
        // For three locations this reads index 2; for an empty list the index is -1, which gives
        // null.
        locationHelper.lastLocation = locations.getOrNull(locations.size - 1)
    }
}
