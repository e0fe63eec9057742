package app.repository2

import app.result.Result2

/** The basket of fares being bought (ShoppingBasketRepositoryImpl). */
interface ShoppingBasketRepository {
    fun getTotalQuantity(): Result2<Int>
}
