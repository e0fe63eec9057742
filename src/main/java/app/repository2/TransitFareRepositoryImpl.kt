/*
 * Fetches purchasable fares for an agency from the network source. On success, it stores the list
 * in the memory source under that agency code, then returns the network result.
 */
package app.repository2

import app.fare.TicketingRepository
import app.fare.TransitFareMemoryDataSource
import app.fare.getPurchasableTransitFares
import app.payment2.PurchasableTransitFare
import app.ticketing.repository.doIfSuccessful as onSuccess
import app.result.Result2
import javax.inject.Inject

/**
 * [TransitFareRepository] implementation.
 */
class TransitFareRepositoryImpl @Inject constructor(
    val transitFareNetworkDataSource: TicketingRepository,
    private val transitFareMemoryDataSource: TransitFareMemoryDataSource
) : TransitFareRepository {

    override suspend fun getTransitFares(agencyCode: String): Result2<List<PurchasableTransitFare>> {
        // apply returns its receiver, so the caller gets the network result unchanged.
        return transitFareNetworkDataSource.getPurchasableTransitFares(agencyCode).apply {
            this.onSuccess {
                // A failed request skips this step, so any list stored earlier for the agency
                // stays in place.
                transitFareMemoryDataSource.faresByAgency.put(agencyCode, it)
            }
        }
    }
}
