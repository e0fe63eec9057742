package fare

import app.deeplink.SuspendUseCase
import app.repository2.TransitFareRepository
import javax.inject.Inject

class FetchTransitFareUseCase @Inject constructor(
    private val transitFareRepository: TransitFareRepository
) : SuspendUseCase<AgencyParams, TransitFareEntity>() {
    /**
     * Only the agency code is passed on, and the repository result comes back unchanged.
     */
    override suspend fun doExecute(params: AgencyParams): TransitFareEntity {
        return transitFareRepository.getTransitFares(params.agencyCode)
    }

    /** The same fetch, under the name the fare choice calls it by. */
    suspend fun getFares(params: AgencyParams): TransitFareEntity = doExecute(params)
}
