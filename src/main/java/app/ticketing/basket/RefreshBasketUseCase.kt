/*
 * Calls clearItems on the repository's data source through a cast that requires
 * OpusBasketRepositoryImpl, and returns what clearItems returns.
 */
package app.ticketing.basket

import app.deeplink.BaseUseCase
import app.ticketing.repository.OpusBasketRepository
import app.ticketing.repository.OpusBasketRepositoryImpl
import javax.inject.Inject

/**
 * Clears the items of the basket.
 */
class RefreshBasketUseCase @Inject constructor(private val opusBasketRepository: OpusBasketRepository) : BaseUseCase() {
    suspend fun refresh() = (opusBasketRepository as OpusBasketRepositoryImpl).dataSource.clearItems()
}
