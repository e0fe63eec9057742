/*
 * Exposes the repository's fare status fetch as a suspend call. It returns the nullable list of
 * BaseCard unchanged, so a null from the repository reaches the caller as is.
 */
package fare

import app.deeplink.BaseUseCase
import app.repository2.TransitFareRepository
import javax.inject.Inject

class TransitFareStatusUseCase @Inject constructor(
    private val transitFareRepository: TransitFareRepository
) :
    BaseUseCase() {
    suspend fun fetchTransitFare(): List<BaseCard>? {
        return transitFareRepository.fetchFareStatus()
    }
}
