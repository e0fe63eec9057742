package app.ticketing.repository

import app.injection2.ItemStore
import app.result.Success as SuccessResult
import javax.inject.Inject

class OpusBasketRepositoryImpl @Inject constructor(
  private val opusBasketInMemoryDataSource: ItemStore
) : OpusBasketRepository {

  /**
   * Item totals are in cents, e.g. 350 + 125 gives 4.75; an empty basket gives 0.0.
   */
  override fun getTotalAmount() = SuccessResult(
      opusBasketInMemoryDataSource.items
          .fold(0.0) { acc, fare -> acc + fare.total / 100.0 }
  )
}
