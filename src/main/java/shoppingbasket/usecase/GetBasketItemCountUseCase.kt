/*
 * Returns the basket's total quantity as a plain Int by unwrapping the data of the repository's
 * result, instead of passing back a Result2.
 */
package shoppingbasket.usecase

import app.deeplink.BaseUseCase as PlainUseCase
import app.repository2.ShoppingBasketRepository
import app.repository2.ShoppingBasketRepositoryImpl
import javax.inject.Inject

class GetBasketItemCountUseCase @Inject constructor(
    private val shoppingBasketRepository: ShoppingBasketRepository
) : PlainUseCase() {
    suspend fun getItemCount(): Int {
        val repository = shoppingBasketRepository as ShoppingBasketRepositoryImpl
        return repository.getTotalQuantity().data
    }
}
