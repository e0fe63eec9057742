/*
 * Calls clearItems on the repository's data source, which is reached through a cast that requires
 * OpusBasketRepositoryImpl, and returns whatever clearItems returns.
 */
package app.ticketing.basket

import app.deeplink.BaseUseCase
import app.ticketing.repository.OpusBasketRepository
import app.ticketing.repository.OpusBasketRepositoryImpl
import javax.inject.Inject

/**
 * Clears the items of the basket.
 */
class LoadBasketUseCase @Inject constructor(private val opusBasketRepository: OpusBasketRepository) :
    BaseUseCase() {
    suspend fun loadBasket() = (opusBasketRepository as OpusBasketRepositoryImpl).dataSource.clearItems()
}
