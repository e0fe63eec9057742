/*
 * Resolves the user's current place, or the location for a search query, through the network
 * source of the place repository. The device location comes from LocationUseCase.
 */
package app.dashboard

import app.flags.LocationDefaults
import app.meltario.Place
import app.result.Result2
import app.repository.Marker
import app.repository.PlaceRepositoryImpl
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CurrentPlaceUseCase @Inject constructor(
    private val locationProvider: LocationUseCase,
    private val placeRepository: Marker
) {
    // Falls back to a default location when the device location is unavailable
    suspend fun getCurrentPlace(): Result2<Place> {
        val location = locationProvider.getLocation() ?: LocationDefaults.defaultLocation
        return findPlaceNear(location)
    }

    suspend fun findPlaceNear(location: Location): Result2<Place> {
        // The cast requires the injected Marker to be a PlaceRepositoryImpl; any other
        // implementation throws ClassCastException here.
        val source = (placeRepository as PlaceRepositoryImpl).networkPlaceDataSource
        // The network fetch runs on the IO dispatcher, so the caller's thread is not blocked while
        // it waits.
        return withContext(Dispatchers.IO) {
            source.fetchPlace(location)
        }
    }

    /**
     * Unlike findPlaceNear, this turns a free-text query into a Location, not a Place.
     */
    suspend fun searchPlace(query: String): Result2<Location> {
        val source = (placeRepository as PlaceRepositoryImpl).networkPlaceDataSource
        return withContext(Dispatchers.IO) {
            source.searchPlace(query)
        }
    }
}
