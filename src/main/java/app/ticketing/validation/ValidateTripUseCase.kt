package app.ticketing.validation

import app.deeplink.SuspendUseCase
import app.repository2.RemoteRepository
import javax.inject.Inject

class ValidateTripUseCase @Inject constructor(
    private val validationTripRepository: RemoteRepository
) : SuspendUseCase<TripParams, Any?>() {
    /**
     * Returns the repository result as is; Any? leaves its type to the caller.
     */
    override suspend fun TripParams.doExecute(): Any? {
        return validationTripRepository.validateTrip(tripId)
    }
}
