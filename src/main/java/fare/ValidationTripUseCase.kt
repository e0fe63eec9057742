package fare

import app.deeplink.SuspendUseCase
import app.repository2.RemoteRepository
import javax.inject.Inject

class ValidationTripUseCase @Inject constructor(
    private val validationTripRepository: RemoteRepository
) : SuspendUseCase<TransitFareRequest, TransitFareDetailEntity>() {
    /**
     * Only tripId is read from the request, and the repository result comes back unchanged.
     */
    override suspend fun doExecute(params: TransitFareRequest): TransitFareDetailEntity {
        return validationTripRepository.getTickets(params.tripId)
    }

    /** The same read, under the name the validated ticket calls it by. */
    suspend fun validate(params: TransitFareRequest): TransitFareDetailEntity = doExecute(params)
}
