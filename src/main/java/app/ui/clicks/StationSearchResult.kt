package app.ui.clicks

import androidx.activity.result.ActivityResultCallback
import app.meltario.station.UpdateGeoLocationCoroutine
import app.search.suggestions.AddressSearchResult
import app.search.suggestions.SearchResult
import chrono.artm.quebec.chronoutils.common.location.GeoLocation
import chrono.artm.quebec.chronoutils.common.location.Location
import kotlinx.coroutines.launch
import quebec.artm.chrono.ui.meltario.station.MeltarioStationBookingFragment

/**
 * Kind 2 of app.flow3.MultiResultCallback (one result callback that the shrinker merged from the
 * payment choice, search and map-pick screens), split out for the car-share booking form: the place
 * searched becomes the search's position. [kind] is the merged class's kind (2).
 */
class StationSearchResult(val target: Any, val kind: Int) : ActivityResultCallback<SearchResult?> {
    override fun onActivityResult(result: SearchResult?) {
        with((target as MeltarioStationBookingFragment).stationBookingViewModel) {
            if (result is AddressSearchResult) {
                positionLabel.setValue(result.completeAddress.substringBefore(", "))
                val latitude = result.latitude
                val longitude = result.longitude
                // Without both coordinates, a coroutine resolves the location. Any earlier
                // lookup job is cancelled before the new one replaces it.
                if (latitude == null || longitude == null) {
                    locationSource?.cancel(null)
                    locationSource = launch { UpdateGeoLocationCoroutine(this@with, result)() }
                } else {
                    locationSource?.cancel(null)
                    currentLocation = GeoLocation(Location(latitude, longitude), result.completeAddress)
                }
            }
        }
    }
}
