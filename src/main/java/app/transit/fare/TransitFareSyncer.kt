package app.transit.fare

import app.deeplink.BaseUseCase
import app.fare.TransitFaresLoader
import app.fare.getTransitFares
import app.payment2.TransitFare
import app.result.Result2
import app.repository2.TransitFareRepository
import app.repository2.TransitFareRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Forces a reload of the transit fares from the network data source,
 * running on the IO dispatcher.
 */
class TransitFareSyncer @Inject constructor(
    private val transitFareRepository: TransitFareRepository,
) : BaseUseCase() {

    suspend fun refresh(): Result2<List<TransitFare>> {
        // Requires the injected repository to be TransitFareRepositoryImpl; any other
        // implementation throws ClassCastException before loading starts.
        val networkDataSource = (transitFareRepository as TransitFareRepositoryImpl)
            .transitFareNetworkDataSource
        return withContext(Dispatchers.IO) {
            networkDataSource.getTransitFares(true)
        }
    }
}
