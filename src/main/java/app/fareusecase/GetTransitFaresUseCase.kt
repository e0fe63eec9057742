package app.fareusecase

import app.deeplink.BaseUseCase
import app.fare.getTransitFares
import app.payment2.TransitFare
import app.repository2.TransitFareRepository
import app.repository2.TransitFareRepositoryImpl
import app.result.Result2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's fares still valid (active, or with trips remaining), from the network data source,
 * on the IO dispatcher. The repository must be TransitFareRepositoryImpl, as for the history.
 */
class GetTransitFaresUseCase @Inject constructor(
    private val transitFareRepository: TransitFareRepository,
) : BaseUseCase() {

    suspend fun execute(): Result2<List<TransitFare>> {
        val networkDataSource = (transitFareRepository as TransitFareRepositoryImpl).transitFareNetworkDataSource
        return withContext(Dispatchers.IO) { networkDataSource.getTransitFares(false) }
    }
}
