/*
 * Computes the basket's price from the in-memory items and wraps it in Success.
 */
package shoppingbasket.usecase

import app.deeplink.BaseUseCase
import app.repository2.ShoppingBasketRepository
import app.repository2.ShoppingBasketRepositoryImpl
import app.result.Result2
import app.result.Success as SuccessResult
import javax.inject.Inject

class GetBasketTotalPriceUseCase @Inject constructor(
    private val shoppingBasketRepository: ShoppingBasketRepository
) : BaseUseCase() {
    suspend fun getTotalPrice(): Result2<Double> {
        val repository = shoppingBasketRepository as ShoppingBasketRepositoryImpl
        // Sums each item's stored total rather than fare times quantity. For example, totals 7.0
        // and 3.5 give 10.5, and an empty basket gives 0.0.
        val totalPrice = repository.shoppingBasketInMemoryDataSource.items
            .sumOf { it.total }
        return SuccessResult(totalPrice)
    }

    /** The same, as the payment screen calls it. */
    suspend operator fun invoke() = getTotalPrice()
}
