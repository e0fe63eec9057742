/*
 * Fetches the valid transit fares, with or without discounts as the constructor flag says, and
 * converts each one through PriceFormatter.toTransitFare into a success list. Any Exception
 * becomes a failure.
 */
package app.fare

import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult
import app.price.PriceFormatter

class TransitFaresLoader(
    private val repository: TicketingRepository,
    private val withDiscounts: Boolean
) {

    suspend fun load(): Result2<*> {
        return try {
            SuccessResult(repository.ticketingApi.getValidTransitFares(withDiscounts).await().transitFaresResponse
                .map { PriceFormatter.toTransitFare(it) })
        } catch (e: java.lang.Exception) {
            ErrorResult(e)
        }
    }
}
