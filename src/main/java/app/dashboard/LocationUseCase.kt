/*
 * Reduces the location repository's result to a nullable Location.
 */
package app.dashboard

import location.LocationRepository
import app.result.Failure
import app.result.Success
import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject

class LocationUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) {
    suspend fun getLocation(): Location? {
        return when (val result = locationRepository.fetchLocation()) {
            is Success -> result.value
            is Failure -> null
        }
    }

    /**
     * Each call does a full fetch, so calling hasLocation and then getLocation fetches the
     * location twice.
     */
    suspend fun hasLocation(): Boolean = getLocation() != null
}
