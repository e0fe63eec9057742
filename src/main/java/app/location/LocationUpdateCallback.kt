package app.location

import com.google.android.gms.location.LocationResult
import quebec.artm.chrono.ui.main.MainActivity
import com.google.android.gms.location.LocationCallback

class LocationUpdateCallback(private val locationHelper: LocationHelper) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        val locations = locationResult.locations
        // getOrNull returns null when the result holds no locations, and that clears lastLocation
        // too.
        locationHelper.lastLocation = locations.getOrNull(locations.size - 1)

        // Hands the newest location to MainActivity, which sends it to the backend when needed
        locationHelper.lastLocation?.let { lastLocation ->
            (locationHelper.mLocationListener as MainActivity).sendLocationIfNeeded(lastLocation)
        }
    }
}
