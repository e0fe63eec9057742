/*
 * Changes a basket fare's quantity by passing both parameter fields to addFareQuantity; the
 * injected repository must be OpusBasketRepositoryImpl because it is cast.
 */
package app.ticketing.basket

import app.deeplink.SuspendUseCase
import app.result.Result2
import app.ticketing.repository.OpusBasketRepository
import app.ticketing.repository.OpusBasketRepositoryImpl
import javax.inject.Inject

class ChangeQuantityUseCase @Inject constructor(private val opusBasketRepository: OpusBasketRepository)
    : SuspendUseCase<FareDeltaParams, Result2<Boolean>>() {
    override suspend fun doExecute(params: FareDeltaParams) = (opusBasketRepository as OpusBasketRepositoryImpl).addFareQuantity(params.purchasableOpusFare, params.delta)
}
