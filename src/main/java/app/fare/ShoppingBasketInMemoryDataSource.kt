package app.fare

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The basket of fares being bought, kept in memory for the app's life: one line a fare, with its
 * quantity and line total. The basket use cases read and replace [items].
 */
@Singleton
class ShoppingBasketInMemoryDataSource @Inject constructor() {
    var items: List<ShoppingBasketItem> = emptyList()

    /** The basket's line for the fare with this id, or null. */
    fun findItem(fareId: Long): ShoppingBasketItem? = items.firstOrNull { it.fare.id == fareId }
}
