package app.ticketing.validation

import app.deeplink.SuspendUseCase
import app.payment2.TransitFare
import app.repository2.RemoteRepository
import app.result.Result2
import javax.inject.Inject

class ValidateTripUseCase @Inject constructor(
    private val validationTripRepository: RemoteRepository
) : SuspendUseCase<TripParams, Result2<TransitFare>>() {
    /**
     * Returns the repository result as is: the fare with its validated trip.
     */
    override suspend fun doExecute(parameters: TripParams): Result2<TransitFare> {
        return validationTripRepository.validateTrip(parameters.tripId)
    }
}
