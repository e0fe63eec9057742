/*
 * Returns the in-memory basket list wrapped in Success, so it has no failure path of its own.
 */
package shoppingbasket.usecase

import app.deeplink.BaseUseCase
import app.fare.ShoppingBasketItem
import app.repository2.ShoppingBasketRepository
import app.repository2.ShoppingBasketRepositoryImpl
import app.result.Result2
import app.result.Success as SuccessResult
import javax.inject.Inject

class GetBasketItemsUseCase @Inject constructor(
    private val shoppingBasketRepository: ShoppingBasketRepository
) : BaseUseCase() {
    suspend fun getItems(): Result2<List<ShoppingBasketItem>?> {
        // The same cast rule applies as in the other basket use cases: any other repository
        // implementation throws ClassCastException here.
        val repository = shoppingBasketRepository as ShoppingBasketRepositoryImpl
        return SuccessResult(repository.shoppingBasketInMemoryDataSource.items)
    }

    /** The same, as the payment screen calls it. */
    suspend operator fun invoke() = getItems()
}
