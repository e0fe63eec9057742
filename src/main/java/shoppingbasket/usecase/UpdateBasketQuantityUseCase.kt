/*
 * Applies a signed quantity change for one fare to the in-memory shopping basket and keeps each
 * item's quantity and total in step. A positive change adds to the fare's item or creates it, a
 * negative change shrinks or drops it, and zero is refused. Each path looks the item up by fare
 * id, builds a new list and assigns it back to the data source's items. Refusals come back as
 * Failure results.
 */
package shoppingbasket.usecase

import app.deeplink.SuspendUseCase
import app.fare.ShoppingBasketItem
import app.payment2.PurchasableTransitFare
import app.repository2.ShoppingBasketRepository
import app.repository2.ShoppingBasketRepositoryImpl
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.util.replaceMatching
import javax.inject.Inject
import kotlin.math.abs

class UpdateBasketQuantityUseCase @Inject constructor(
    private val shoppingBasketRepository: ShoppingBasketRepository
) : SuspendUseCase<Params, Result2<Boolean>>() {

    override suspend fun doExecute(params: Params): Result2<Boolean> {

        val quantity = params.quantity
        val purchasable = params.purchasable

        val repository = shoppingBasketRepository as ShoppingBasketRepositoryImpl

        val dataSource = repository.shoppingBasketInMemoryDataSource

        when {
            quantity > 0 -> {
                // Adding a fare that is already in the basket merges into its item instead of
                // creating a second entry with the same id.
                val itemMatchCriteria = dataSource.findItem(purchasable.id)
                if (itemMatchCriteria != null){
                    // The new total is the old total plus the unit fare times the added count.
                    // With fare 3.5, quantity 2 and total 7.0, adding 3 gives quantity 5 and total
                    // 17.5. The replacement is matched by equality with the found item.
                    dataSource.items = dataSource.items
                        .replaceMatching(
                            ShoppingBasketItem(
                                fare = itemMatchCriteria.fare,
                                quantity = itemMatchCriteria.quantity + quantity,
                                total = itemMatchCriteria.fare.fare * quantity + itemMatchCriteria.total
                            ),
                            itemMatchCriteria::equals
                        )
                } else {
                    val updatedPlanFare = PurchasableTransitFare(
                        id = purchasable.id,
                        title = purchasable.title,
                        description = purchasable.description,
                        iconUrl = purchasable.iconUrl,
                        agencyCode = purchasable.agencyCode,
                        fare = purchasable.fare,
                        tripQuantity = purchasable.tripQuantity
                    )
                    // A fresh item's total is the unit fare times the quantity, for example 3.5 ×
                    // 2 = 7.0.
                    val newItem = ShoppingBasketItem(
                        fare = updatedPlanFare,
                        quantity = quantity,
                        total = updatedPlanFare.fare * quantity
                    )
                    dataSource.items = dataSource.items
                        .plus(newItem)
                }
            }
            quantity < 0 -> { // Remove
                val quantityToRemove = abs(quantity)
                val fareIdToRemove = purchasable.id

                val itemMatchCriteria = dataSource.findItem(fareIdToRemove)

                if (itemMatchCriteria != null){
                    val currentQuantity = itemMatchCriteria.quantity
                    // Removing as many units as are held, or more, drops the item entirely, so no
                    // item is left with zero or fewer. For example, holding 2 and removing 5
                    // removes the item.
                    val newQuantity = currentQuantity - quantityToRemove

                    if (newQuantity <= 0){
                        dataSource.items = dataSource.items
                            .minus(itemMatchCriteria)
                    } else {
                        val unitPriceMatchKey = itemMatchCriteria.fare.fare
                        // The total falls by the removed units at the unit fare. With total 17.5
                        // at fare 3.5, removing 2 leaves quantity 3 and total 10.5.
                        val totalToRemove = unitPriceMatchKey * quantityToRemove
                        val newTotal = itemMatchCriteria.total - totalToRemove

                        val newItem = itemMatchCriteria.copy(
                            quantity = newQuantity,
                            total = newTotal
                        )
                        // This replacement matches on fare id, not on equality with the item.
                        dataSource.items = dataSource.items.replaceMatching(
                            newItem
                        ) { it.fare.id == fareIdToRemove }
                    }
                } else {
                    // Removing a fare that is not in the basket leaves the list untouched and
                    // reports a failure.
                    return ErrorResult(
                        IllegalStateException("No such item to remove $fareIdToRemove")
                    )
                }
            }
            else -> {
                // A zero change is reported as a failure, and the basket is not touched.
                return ErrorResult(IllegalArgumentException("Quantity can't be zero"))
            }
        }

        return SuccessResult(true)
    }

    /** The same change, under the names the fare choice calls it by. */
    suspend fun modify(params: Params): Result2<Boolean> = doExecute(params)

    /**
     * Builds Params from the two arguments, so callers don't have to construct one.
     */
    suspend fun modifyQuantity(purchasable: PurchasableTransitFare, quantity: Int): Result2<Boolean> =
        doExecute(Params(purchasable, quantity))

}
