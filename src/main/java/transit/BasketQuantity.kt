package transit

import app.repository2.ShoppingBasketRepository
import app.result.Result2

/** The number of fares in the basket, read as a property. */
val ShoppingBasketRepository.totalQuantity: Result2<Int>
    get() = getTotalQuantity()
