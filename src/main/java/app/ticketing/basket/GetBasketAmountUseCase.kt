/*
 * Reads the basket's total amount from the repository and rewraps it. A failure keeps its
 * throwable, and a success wraps the raw data in BasketAmount. The cast requires
 * OpusBasketRepositoryImpl.
 */
package app.ticketing.basket

import app.deeplink.BaseUseCase as NoArgUseCase
import app.result.Failure as ErrorResult
import app.result.Success as SuccessResult
import app.ticketing.model.BasketAmount
import app.ticketing.repository.OpusBasketRepository
import app.ticketing.repository.OpusBasketRepositoryImpl
import javax.inject.Inject

class GetBasketAmountUseCase @Inject constructor(private val opusBasketRepository: OpusBasketRepository) : NoArgUseCase() {
    suspend fun getAmount() = (opusBasketRepository as OpusBasketRepositoryImpl).getTotalAmount().let {
        when(it) {
            is ErrorResult -> ErrorResult(it.throwable)
            is SuccessResult -> SuccessResult(BasketAmount(it.data))
        }
    }
}
