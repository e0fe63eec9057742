/*
 * Empties the in-memory shopping basket by assigning it an empty list, then always reports
 * success.
 */
package shoppingbasket.usecase

import app.deeplink.BaseUseCase
import app.repository2.ShoppingBasketRepository
import app.repository2.ShoppingBasketRepositoryImpl
import app.result.Result2
import app.result.Success as SuccessResult
import javax.inject.Inject

class ClearBasketUseCase @Inject constructor(
    private val shoppingBasketRepository: ShoppingBasketRepository
) : BaseUseCase() {
    suspend fun clearBasket(): Result2<Boolean> {
        // The data source is reached through the concrete repository, so any other injected
        // implementation makes this cast throw ClassCastException.
        val repository = shoppingBasketRepository as ShoppingBasketRepositoryImpl
        repository.shoppingBasketInMemoryDataSource.items = emptyList()
        return SuccessResult(true)
    }

    /** The same, as the payment screen calls it. */
    suspend operator fun invoke() = clearBasket()
}
