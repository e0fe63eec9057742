package app.ticketing.repository

import app.injection2.ItemStore
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.ticketing.model.PurchasableOpusFare
import javax.inject.Inject

class OpusBasketRepositoryImpl @Inject constructor(
  private val opusBasketInMemoryDataSource: ItemStore
) : OpusBasketRepository {

  /**
   * Item totals are in cents, e.g. 350 + 125 gives 4.75; an empty basket gives 0.0.
   */
  override fun getTotalAmount(): Result2<Double> = SuccessResult(
      opusBasketInMemoryDataSource.items
          .fold(0.0) { acc, fare -> acc + fare.total / 100.0 }
  )

  /** The in-memory store behind the basket. */
  val dataSource: ItemStore get() = opusBasketInMemoryDataSource

  /**
   * Makes [fare] the basket's only item, unless a fare with the same product is already there.
   * Announces the basket on the store's event channel.
   */
  fun clearAndAdd(fare: PurchasableOpusFare): Result2<Boolean> {
      if (opusBasketInMemoryDataSource.items.none { it.productId == fare.productId }) {
          opusBasketInMemoryDataSource.items = listOf(fare)
      }
      opusBasketInMemoryDataSource.eventChannel.tryEmit(opusBasketInMemoryDataSource.items)
      return SuccessResult(true)
  }

  /**
   * Changes the quantity of the basket's fare of the same product by [delta], kept between 1 and
   * its maximum purchasable quantity; the total follows the product's price list (the price of
   * n units is its n-th entry, else n times the unit price).
   */
  fun addFareQuantity(fare: PurchasableOpusFare, delta: Int): Result2<Boolean> {
      val current = opusBasketInMemoryDataSource.items.firstOrNull { it.productId == fare.productId }
          ?: return ErrorResult(IllegalStateException("This product is not in the basket"))
      val quantity = (current.quantity + delta).coerceIn(1, maxOf(1L, current.maxPurchasableQuantity).toInt())
      val total = current.priceList.getOrNull(quantity - 1)?.amount ?: (current.unitPrice * quantity)
      opusBasketInMemoryDataSource.items = opusBasketInMemoryDataSource.items.map {
          if (it.productId == fare.productId) it.copy(quantity = quantity, total = total) else it
      }
      opusBasketInMemoryDataSource.eventChannel.tryEmit(opusBasketInMemoryDataSource.items)
      return SuccessResult(quantity != current.quantity)
  }
}
