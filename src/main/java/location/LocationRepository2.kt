package location

import chrono.artm.quebec.chronoutils.common.location.Location
import javax.inject.Inject
import app.result.Failure
import app.result.Result2 as Result
import app.result.Success

class LocationRepository2 @Inject constructor(private val currentLocationProvider: LocationProvider) :
    LocationRepository {

    /**
     * Suspends until the provider's deferred completes, then turns a null location into a Failure.
     * Callers therefore never get Success(null), even though the Result type allows a null.
     */
    override suspend fun fetchLocation(): Result<Location?> {
        val location = currentLocationProvider.getLastLocation().await()
        if (location != null) {
            return Success(location)
        } else {
            return Failure(RuntimeException("Could not retrieved last location"))
        }
    }
}
