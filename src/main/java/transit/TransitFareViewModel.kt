package transit

import app.db.ext.toPreferenceKey
import app.fare.getTransitFares
import app.repository2.ShoppingBasketRepository
import app.repository2.TransitFareRepository
import app.repository2.TransitFareRepositoryImpl
import app.result.Success as SuccessResult
import app.config.ConfigKey
import config.SharedPrefsConfigRepository
import app.repository.ConfigRepository
import config2.ConfigRepositoryImpl
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deeplink.BaseUseCase as UseCase
import javax.inject.Inject

class TransitFareViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val transitFareRepository: TransitFareRepository,
    private val shoppingBasketRepository: ShoppingBasketRepository
) : UseCase(), CoroutineScope {

    /**
     * Stays 0 when the fetch result is not a SuccessResult.
     */
    private var fareCount: Int = 0

    private val job = SupervisorJob()

    private val fareCountJob: Job

    init {
        // Construction starts the fare count in this scope on Dispatchers.IO, so the join below
        // never waits on the main thread.
        fareCountJob = launch(Dispatchers.IO) {
            // count the transit fares returned by the repository
            val transitFareNetworkDataSource =
                (transitFareRepository as TransitFareRepositoryImpl).transitFareNetworkDataSource
            val fares = withContext(Dispatchers.IO) {
                transitFareNetworkDataSource.getTransitFares(false)
            }
            if (fares is SuccessResult) {
                fareCount = fares.data.size
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Checks whether the fare count plus the items in the basket reaches the transit fare limit.
     * Returns false when the basket quantity or the limit is unavailable.
     */
    suspend fun checkBasketWithinLimit(): Boolean {
        return coroutineScope {
            // Basket quantity and limit lookup start together; both are awaited before comparing.
            val basketSize =
                async { shoppingBasketRepository.totalQuantity }
            val transitFareLimit = async {
                ((configRepository as ConfigRepositoryImpl).configDataSource as SharedPrefsConfigRepository)
                    .getEntry<Int>(ConfigKey.TRANSIT_FARE_LIMIT)
            }
            val basketItems = basketSize.await()
            // Null when the preference flow completes without emitting, which makes the result
            // false.
            val limit = transitFareLimit.await().firstOrNull()
            fareCountJob.join()
            when (basketItems) {
                is SuccessResult -> {
                    // With 2 fares, 3 basket items and a limit of 5, 3 + 2 >= 5 gives true.
                    limit != null && basketItems.data + fareCount >= limit
                }
                else -> false
            }
        }
    }

    /** The same check, under the name the fare choice calls it by. */
    suspend fun isLimitReached(): Boolean = checkBasketWithinLimit()
}
