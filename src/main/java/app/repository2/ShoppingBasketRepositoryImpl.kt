/*
 * Adds up the quantities of all items in the in-memory basket and always returns the sum as a
 * success.
 */
package app.repository2

import app.fare.ShoppingBasketInMemoryDataSource
import app.result.Result2
import app.result.Success as SuccessResult
import javax.inject.Inject

/**
 * [ShoppingBasketRepository] implementation.
 */
class ShoppingBasketRepositoryImpl @Inject constructor(
    val shoppingBasketInMemoryDataSource: ShoppingBasketInMemoryDataSource) : ShoppingBasketRepository {

    override fun getTotalQuantity(): SuccessResult<Int> {
       // An empty basket sums to 0; quantities 2 and 3 give 5.
       val quantity =  shoppingBasketInMemoryDataSource.items.map { it.quantity }.sum()

        return SuccessResult(quantity)
    }
}
