/*
 * Returns the eventChannel of the repository's data source itself, not a value read from it;
 * requires OpusBasketRepositoryImpl.
 */
package app.ticketing.basket

import app.deeplink.BaseUseCase as NoArgUseCase
import app.ticketing.repository.OpusBasketRepository
import app.ticketing.repository.OpusBasketRepositoryImpl
import javax.inject.Inject

class GetBasketTotalUseCase @Inject constructor(private val opusBasketRepository: OpusBasketRepository) : NoArgUseCase() {
    suspend fun getTotal() = (opusBasketRepository as OpusBasketRepositoryImpl).dataSource.eventChannel
}
