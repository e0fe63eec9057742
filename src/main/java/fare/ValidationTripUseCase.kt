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
}
