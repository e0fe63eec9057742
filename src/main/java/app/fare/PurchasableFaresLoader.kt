/*
 * Fetches the fares that can be bought in the given fare zone and converts each response entry
 * into a PurchasableTransitFare, keeping the list order. Any Exception, including one thrown
 * during mapping, is returned as a failure.
 */
package app.fare

import app.payment2.PurchasableTransitFare
import app.result.Failure as ErrorResult
import app.result.Result2
import app.result.Success as SuccessResult

class PurchasableFaresLoader(
    private val repository: TicketingRepository,
    private val fareZone: String
) {

    suspend fun load(): Result2<*> {
        return try {
            val purchasableTransitFaresResponse =
                repository.ticketingApi.getPurchasableTransitFares(fareZone).await().purchasableTransitFaresResponse
                    .map {
                        // The fields are passed by position, so their order must match the
                        // PurchasableTransitFare constructor.
                        PurchasableTransitFare(
                            it.id,
                            it.title,
                            it.description,
                            it.agencyCode,
                            it.iconUrl,
                            it.fare,
                            it.tripQuantity
                        )
                    }
            SuccessResult(purchasableTransitFaresResponse)
        } catch (e: java.lang.Exception) {
            ErrorResult(e)
        }
    }
}
